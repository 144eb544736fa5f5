/*
 * Holds typed references to the views of the discard_dialog layout: an image view, two text views,
 * a container, a MaterialCardView and an AppCompatButton, under a ConstraintLayout root. Both
 * inflate overloads create the root from the layout and pass it to bind. bind requires all six
 * children and looks them up in a fixed order. It throws a NullPointerException naming the first
 * missing id rather than returning an incomplete binding.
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

public final class DiscardDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind sets it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deleteCon;

  @NonNull
  public final ImageView deleteLotti;

  /**
   * Held as a MaterialCardView, so the layout element with id no must be that class for bind's
   * assignment to work.
   */
  @NonNull
  public final MaterialCardView no;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNo;

  /**
   * Held as an AppCompatButton; bind requires the view with id yes to be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton yes;

  private DiscardDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static DiscardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, which bind casts.
    // Any parent given still determines the root's layout parameters.
    View root = inflater.inflate(R.layout.discard_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscardDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Resource ids in this layout use underscores, such as delete_con, while the fields use
      // camelCase. Only the ids must match the layout.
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
      // The no view is required like every other child, so a layout lacking it makes bind throw
      // with R.id.no.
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

      // Reached only after all six lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DiscardDialogBinding((ConstraintLayout) rootView, deleteCon, deleteLotti, no,
          tvDelete, tvNo, yes);
    }
    // Example: if delete_con and delete_lotti are found but no is not, id equals R.id.no here. The
    // message then names that resource, and tv_delete, tv_no and yes are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
