/*
 * Holds typed references to the views of the dialog_no_internet layout. Either inflate overload
 * creates the layout's root and hands it to bind. bind looks up four child views by id under that
 * root and stores them with the root in final fields. The lookups run in a fixed order and stop at
 * the first id that is not found. That id is then reported in a NullPointerException, so a caller
 * gets either a complete binding or none at all.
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

public final class DialogNoInternetBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns it, and bind sets it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSelectionDel;

  @NonNull
  public final TextView delHeading;

  @NonNull
  public final TextView tvDelDes;

  @NonNull
  public final TextView tvNoNetCancel;

  private DialogNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSelectionDel, @NonNull TextView delHeading,
      @NonNull TextView tvDelDes, @NonNull TextView tvNoNetCancel) {
    this.rootView = rootView;
    this.conSelectionDel = conSelectionDel;
    this.delHeading = delHeading;
    this.tvDelDes = tvDelDes;
    this.tvNoNetCancel = tvNoNetCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent. parent, when given, still decides the root's layout parameters. Attaching is then
    // done by hand just below.
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    if (attachToParent) {
      // This path requires parent to be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.conSelectionDel;
      ConstraintLayout conSelectionDel = ViewBindings.findChildViewById(rootView, id);
      if (conSelectionDel == null) {
        break missingId;
      }

      id = R.id.delHeading;
      TextView delHeading = ViewBindings.findChildViewById(rootView, id);
      if (delHeading == null) {
        break missingId;
      }

      id = R.id.tvDelDes;
      TextView tvDelDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDelDes == null) {
        break missingId;
      }

      id = R.id.tvNoNetCancel;
      TextView tvNoNetCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetCancel == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogNoInternetBinding((ConstraintLayout) rootView, conSelectionDel,
          delHeading, tvDelDes, tvNoNetCancel);
    }
    // Example: if conSelectionDel is found but delHeading is not, the break leaves id at
    // R.id.delHeading. getResourceName then yields that id's full resource name for the message.
    // Views after the failing one are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
