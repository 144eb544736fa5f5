/*
 * Collects the root ConstraintLayout and seventeen child views of the dialog_fail_to_transcribe
 * layout into final fields so calling code can work with them directly. Creation always passes
 * through bind: the inflate overloads inflate the layout, attach it to a parent when asked, and
 * forward the root. bind then resolves each child by ID before the private constructor runs. The
 * first child that cannot be found stops the process with a NullPointerException carrying its
 * resource name, so partially bound instances never escape, and the class itself sets no text,
 * state or listeners.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogFailToTranscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cancel;

  /**
   * The three checkBox fields are typed as plain View, so only View methods are available on them
   * without a cast to a narrower type.
   */
  @NonNull
  public final View checkBox1;

  @NonNull
  public final View checkBox2;

  @NonNull
  public final View checkBox3;

  @NonNull
  public final ConstraintLayout option1;

  @NonNull
  public final ConstraintLayout option2;

  @NonNull
  public final ConstraintLayout option3;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final ConstraintLayout radioGroupContainer;

  @NonNull
  public final AppCompatButton tryAgain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final ConstraintLayout warningCon;

  @NonNull
  public final ImageView warningLotti;

  /**
   * Takes eighteen references, the root plus seventeen children, in the same order bind finds
   * them; arguments of the same type such as option1 and option2 could be swapped and still
   * compile, so the order must match the field names.
   */
  private DialogFailToTranscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cancel, @NonNull View checkBox1, @NonNull View checkBox2,
      @NonNull View checkBox3, @NonNull ConstraintLayout option1, @NonNull ConstraintLayout option2,
      @NonNull ConstraintLayout option3, @NonNull TextView optionTitle,
      @NonNull ConstraintLayout radioGroupContainer, @NonNull AppCompatButton tryAgain,
      @NonNull TextView tvCancel, @NonNull TextView tvOption1, @NonNull TextView tvOption2,
      @NonNull TextView tvOption3, @NonNull TextView tvWarning, @NonNull ConstraintLayout warningCon,
      @NonNull ImageView warningLotti) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.optionTitle = optionTitle;
    this.radioGroupContainer = radioGroupContainer;
    this.tryAgain = tryAgain;
    this.tvCancel = tvCancel;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvWarning = tvWarning;
    this.warningCon = warningCon;
    this.warningLotti = warningLotti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, narrowed to ConstraintLayout by the covariant override of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static DialogFailToTranscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without container-provided layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailToTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; attaching is done
    // by the check below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fail_to_transcribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailToTranscribeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // With seventeen ordered lookups, a layout missing option2, the sixth, exits here with id set
    // to R.id.option2 and leaves the last eleven unsearched.
    missingId: {
      id = R.id.cancel;
      MaterialCardView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      View checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      View checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      View checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.option1;
      ConstraintLayout option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      ConstraintLayout option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      ConstraintLayout option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.optionTitle;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.radioGroupContainer;
      ConstraintLayout radioGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupContainer == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      AppCompatButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Resource IDs mix styles: tv_cancel, tv_warning, warning_con and warning_lotti are
      // snake_case, while the other IDs match their camelCase field names.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tvOption3;
      TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.warning_con;
      ConstraintLayout warningCon = ViewBindings.findChildViewById(rootView, id);
      if (warningCon == null) {
        break missingId;
      }

      id = R.id.warning_lotti;
      ImageView warningLotti = ViewBindings.findChildViewById(rootView, id);
      if (warningLotti == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views; the cast requires the
      // layout root to be a ConstraintLayout.
      return new DialogFailToTranscribeBinding((ConstraintLayout) rootView, cancel, checkBox1,
          checkBox2, checkBox3, option1, option2, option3, optionTitle, radioGroupContainer,
          tryAgain, tvCancel, tvOption1, tvOption2, tvOption3, tvWarning, warningCon, warningLotti);
    }
    // id still holds the ID whose lookup returned null, and getResourceName expands it into the
    // full package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
