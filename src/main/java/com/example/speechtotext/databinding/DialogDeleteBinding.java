/*
 * Wraps the dialog_delete layout in a binding whose final fields reference its root
 * ConstraintLayout and six children of mixed types, including a MaterialCardView and an
 * AppCompatButton. The flow is inflate, optional addView into the parent, then bind, which
 * resolves each child by ID and calls the private constructor only after all six are found. A
 * missing child makes bind throw a NullPointerException naming that resource, so a returned
 * binding never holds a null field.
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

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deleteCon;

  @NonNull
  public final ImageView deleteLotti;

  @NonNull
  public final MaterialCardView no;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final AppCompatButton yes;

  private DialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deleteCon, @NonNull ImageView deleteLotti,
      @NonNull MaterialCardView no, @NonNull TextView tvDelete, @NonNull TextView tvNo,
      @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.deleteCon = deleteCon;
    this.deleteLotti = deleteLotti;
    this.no = no;
    this.tvDelete = tvDelete;
    this.tvNo = tvNo;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no addView call can happen on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.delete_con;
      ConstraintLayout deleteCon = ViewBindings.findChildViewById(rootView, id);
      if (deleteCon == null) {
        break missingId;
      }

      id = R.id.delete_lotti;
      ImageView deleteLotti = ViewBindings.findChildViewById(rootView, id);
      if (deleteLotti == null) {
        break missingId;
      }

      id = R.id.no;
      MaterialCardView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast rather than searched, so the layout's top element must itself be a
      // ConstraintLayout or this line throws ClassCastException.
      return new DialogDeleteBinding((ConstraintLayout) rootView, deleteCon, deleteLotti, no,
          tvDelete, tvNo, yes);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
