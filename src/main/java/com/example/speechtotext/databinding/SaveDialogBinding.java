/*
 * Gives typed access to the views of the save_dialog layout, so callers use fields instead of
 * looking views up by id. A caller either uses inflate, which builds the layout and passes the new
 * root to bind, or calls bind on a root it already holds. bind looks up twenty child views by id
 * in a fixed order. It builds the object only when every one is present, and otherwise throws
 * naming the first absent id. Every field is final and set once in the private constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

public final class SaveDialogBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the passed root to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final RadioButton checkBoxPdf;

  @NonNull
  public final RadioButton checkBoxText;

  @NonNull
  public final ConstraintLayout conSelFormat;

  @NonNull
  public final ConstraintLayout conSelectionDel;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final LottieAnimationView imgLockPdf;

  @NonNull
  public final LottieAnimationView imgLockText;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final TextView saveHeading;

  @NonNull
  public final TextView textViewHead;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDefText;

  @NonNull
  public final TextView tvPdfText;

  @NonNull
  public final TextView tvSaveCancel;

  @NonNull
  public final TextView tvSaveOk;

  @NonNull
  public final TextView tvTextText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each public field is
   * non-null for the life of the object.
   */
  private SaveDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton checkBox,
      @NonNull RadioButton checkBoxPdf, @NonNull RadioButton checkBoxText,
      @NonNull ConstraintLayout conSelFormat, @NonNull ConstraintLayout conSelectionDel,
      @NonNull EditText editTextName, @NonNull Guideline guideCenter,
      @NonNull LottieAnimationView imgLockPdf, @NonNull LottieAnimationView imgLockText,
      @NonNull ImageView ivDefault, @NonNull ImageView ivPdf, @NonNull ImageView ivText,
      @NonNull TextView saveHeading, @NonNull TextView textViewHead, @NonNull TextView tvCount,
      @NonNull TextView tvDefText, @NonNull TextView tvPdfText, @NonNull TextView tvSaveCancel,
      @NonNull TextView tvSaveOk, @NonNull TextView tvTextText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxPdf = checkBoxPdf;
    this.checkBoxText = checkBoxText;
    this.conSelFormat = conSelFormat;
    this.conSelectionDel = conSelectionDel;
    this.editTextName = editTextName;
    this.guideCenter = guideCenter;
    this.imgLockPdf = imgLockPdf;
    this.imgLockText = imgLockText;
    this.ivDefault = ivDefault;
    this.ivPdf = ivPdf;
    this.ivText = ivText;
    this.saveHeading = saveHeading;
    this.textViewHead = textViewHead;
    this.tvCount = tvCount;
    this.tvDefText = tvDefText;
    this.tvPdfText = tvPdfText;
    this.tvSaveCancel = tvSaveCancel;
    this.tvSaveOk = tvSaveOk;
    this.tvTextText = tvTextText;
  }

  /**
   * Returns the same view that was passed to bind. When the binding came from inflate(inflater),
   * nothing has attached it, so the caller must add it to a parent or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent there is no parent type to build
   * LayoutParams from, so the root's layout_ attributes are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attachToRoot false. The root therefore gets
   * LayoutParams made for that parent type, and it is added by hand only when attachToParent is
   * true. A true flag needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views one at a time in field order and stops at the first absent one, so when
   * several are missing only the first is reported. ViewBindings.findChildViewById searches the
   * views below rootView, not rootView itself.
   */
  @NonNull
  public static SaveDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the id whose
    // lookup came back null. For example, if check_box and check_box_pdf are found but
    // check_box_text is not, the third break leaves id at R.id.check_box_text.
    missingId: {
      id = R.id.check_box;
      RadioButton checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_pdf;
      RadioButton checkBoxPdf = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPdf == null) {
        break missingId;
      }

      id = R.id.check_box_text;
      RadioButton checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.conSelFormat;
      ConstraintLayout conSelFormat = ViewBindings.findChildViewById(rootView, id);
      if (conSelFormat == null) {
        break missingId;
      }

      id = R.id.conSelectionDel;
      ConstraintLayout conSelectionDel = ViewBindings.findChildViewById(rootView, id);
      if (conSelectionDel == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.guideCenter;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.imgLockPdf;
      LottieAnimationView imgLockPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgLockPdf == null) {
        break missingId;
      }

      id = R.id.imgLockText;
      LottieAnimationView imgLockText = ViewBindings.findChildViewById(rootView, id);
      if (imgLockText == null) {
        break missingId;
      }

      id = R.id.iv_Default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ivPdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ivText;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.saveHeading;
      TextView saveHeading = ViewBindings.findChildViewById(rootView, id);
      if (saveHeading == null) {
        break missingId;
      }

      id = R.id.textViewHead;
      TextView textViewHead = ViewBindings.findChildViewById(rootView, id);
      if (textViewHead == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDefText;
      TextView tvDefText = ViewBindings.findChildViewById(rootView, id);
      if (tvDefText == null) {
        break missingId;
      }

      id = R.id.tvPdfText;
      TextView tvPdfText = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfText == null) {
        break missingId;
      }

      id = R.id.tvSaveCancel;
      TextView tvSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCancel == null) {
        break missingId;
      }

      id = R.id.tvSaveOk;
      TextView tvSaveOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveOk == null) {
        break missingId;
      }

      id = R.id.tvTextText;
      TextView tvTextText = ViewBindings.findChildViewById(rootView, id);
      if (tvTextText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The cast requires rootView to be a
      // ConstraintLayout.
      return new SaveDialogBinding((ConstraintLayout) rootView, checkBox, checkBoxPdf, checkBoxText,
          conSelFormat, conSelectionDel, editTextName, guideCenter, imgLockPdf, imgLockText,
          ivDefault, ivPdf, ivText, saveHeading, textViewHead, tvCount, tvDefText, tvPdfText,
          tvSaveCancel, tvSaveOk, tvTextText);
    }
    // Turns the numeric id into its resource name so the message names the layout id instead of a
    // bare number. getResourceName throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
