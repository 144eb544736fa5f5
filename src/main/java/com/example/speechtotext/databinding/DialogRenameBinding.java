/*
 * Holds typed references to the views of the dialog_rename layout: two buttons, a text field, a
 * frame and two text views, all under a ConstraintLayout root. Both inflate overloads create the
 * root from the layout and pass it to bind. bind checks each required child in a fixed order
 * before building the holder. If one is absent, bind throws a NullPointerException naming that id,
 * so no partly filled binding is ever returned.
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

public final class DialogRenameBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind sets it by casting the passed view, so the
   * layout's top element must be a ConstraintLayout.
   */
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

  @NonNull
  public final FrameLayout nativeAdsFrame;

  @NonNull
  public final TextView textViewExit;

  private DialogRenameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsText,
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
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root itself, which bind
    // needs. With true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups follow the field order. The first null result decides which id the exception
      // names, even if later views are missing as well.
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
      // nativeAdsFrame is required like every other view here. A layout without this FrameLayout
      // makes bind throw instead of returning a binding with a null field.
      FrameLayout nativeAdsFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsFrame == null) {
        break missingId;
      }

      id = R.id.textViewExit;
      TextView textViewExit = ViewBindings.findChildViewById(rootView, id);
      if (textViewExit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogRenameBinding((ConstraintLayout) rootView, adsText, cancelButton,
          doneButton, editTextName, nativeAdsFrame, textViewExit);
    }
    // Example: if adsText through editTextName are found but nativeAdsFrame is not, id still
    // equals R.id.nativeAdsFrame here, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
