/*
 * Binds the dialog_file_name layout, holding its root ConstraintLayout together with an EditText,
 * two MaterialButtons, a FrameLayout and two TextViews as final fields. inflate produces the tree
 * and calls bind. bind finds each child by ID, builds the binding once all six are present, and
 * otherwise throws a NullPointerException naming the first missing resource. Text typed into the
 * EditText is not stored here; callers read it from the referenced view.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;
import com.google.android.material.button.MaterialButton;

public final class DialogFileNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final EditText editTextName;

  /**
   * A plain FrameLayout container; bind only checks that it exists and does not inspect or fill
   * its children.
   */
  @NonNull
  public final FrameLayout nativeAdsFrame;

  @NonNull
  public final TextView textViewExit;

  private DialogFileNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsText,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton,
      @NonNull EditText editTextName, @NonNull FrameLayout nativeAdsFrame,
      @NonNull TextView textViewExit) {
    this.rootView = rootView;
    this.adsText = adsText;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.editTextName = editTextName;
    this.nativeAdsFrame = nativeAdsFrame;
    this.textViewExit = textViewExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: delegates with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the root is added exactly once
    // when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_file_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileNameBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // Here every resource ID matches its field name, so a failure for R.id.editTextName, the
    // fourth lookup, stops after adsText, cancelButton and doneButton were found.
    missingId: {
      id = R.id.adsText;
      TextView adsText = ViewBindings.findChildViewById(rootView, id);
      if (adsText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.nativeAdsFrame;
      FrameLayout nativeAdsFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsFrame == null) {
        break missingId;
      }

      id = R.id.textViewExit;
      TextView textViewExit = ViewBindings.findChildViewById(rootView, id);
      if (textViewExit == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout must have a ConstraintLayout at its top.
      return new DialogFileNameBinding((ConstraintLayout) rootView, adsText, cancelButton,
          doneButton, editTextName, nativeAdsFrame, textViewExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
