/*
 * Binds the save_alert_dialog layout, giving typed access to its cancel and save MaterialButtons
 * and its two text views. The inflate overloads build the tree and pass its root to bind. bind
 * looks each child up by ID in a fixed order and returns a binding that holds them with the root
 * ConstraintLayout. A missing child makes it throw with that child's resource name.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;
import com.google.android.material.button.MaterialButton;

public final class SaveAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView textViewDelete;

  @NonNull
  public final TextView textViewDetail;

  private SaveAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton saveButton,
      @NonNull TextView textViewDelete, @NonNull TextView textViewDetail) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.textViewDelete = textViewDelete;
    this.textViewDetail = textViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached by the addView below, so
    // attachToParent true without a parent would fail there.
    View root = inflater.inflate(R.layout.save_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so when a break reaches the throw it names the view
    // that was absent.
    missingId: {
      id = R.id.cancelButton;
      // The buttons are typed as MaterialButton, and the two texts as TextView, so the views with
      // these IDs must be instances of these classes.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textViewDelete;
      TextView textViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelete == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      TextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      // The cast to ConstraintLayout follows the four successful lookups, so a root of another
      // type fails here with ClassCastException.
      return new SaveAlertDialogBinding((ConstraintLayout) rootView, cancelButton, saveButton,
          textViewDelete, textViewDetail);
    }
    // For example, if saveButton is absent, the cancelButton lookup succeeds, id is then set to
    // R.id.saveButton, and the message names saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
