/*
 * Holds typed references to the views of the dialog_update layout: a container, a center Guideline
 * and four text views under a ConstraintLayout root. Both inflate overloads create the root from
 * dialog_update and pass it to bind. bind requires every one of the six children and looks them up
 * in a fixed order. It stops at the first that is absent and throws a NullPointerException naming
 * its id, so callers get a fully populated binding or an exception.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is set only through bind's cast of the passed view
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSelectionDel;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final TextView tvUpDes;

  @NonNull
  public final TextView tvUpdateCancel;

  @NonNull
  public final TextView tvUpdateOk;

  @NonNull
  public final TextView upHeading;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSelectionDel, @NonNull Guideline guideCenter,
      @NonNull TextView tvUpDes, @NonNull TextView tvUpdateCancel, @NonNull TextView tvUpdateOk,
      @NonNull TextView upHeading) {
    this.rootView = rootView;
    this.conSelectionDel = conSelectionDel;
    this.guideCenter = guideCenter;
    this.tvUpDes = tvUpDes;
    this.tvUpdateCancel = tvUpdateCancel;
    this.tvUpdateOk = tvUpdateOk;
    this.upHeading = upHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent. The root
    // still takes its layout parameters from parent when one is supplied.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // Attaches only on request, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when several views are missing:
      // always the earliest one in this sequence.
      id = R.id.conSelectionDel;
      ConstraintLayout conSelectionDel = ViewBindings.findChildViewById(rootView, id);
      if (conSelectionDel == null) {
        break missingId;
      }

      // guideCenter is looked up and required like the visible views, so a layout without this
      // Guideline makes bind throw.
      id = R.id.guideCenter;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.tvUpDes;
      TextView tvUpDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDes == null) {
        break missingId;
      }

      id = R.id.tvUpdateCancel;
      TextView tvUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCancel == null) {
        break missingId;
      }

      id = R.id.tvUpdateOk;
      TextView tvUpdateOk = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateOk == null) {
        break missingId;
      }

      id = R.id.upHeading;
      TextView upHeading = ViewBindings.findChildViewById(rootView, id);
      if (upHeading == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogUpdateBinding((ConstraintLayout) rootView, conSelectionDel, guideCenter,
          tvUpDes, tvUpdateCancel, tvUpdateOk, upHeading);
    }
    // Example: if conSelectionDel, guideCenter and tvUpDes are found but tvUpdateCancel is not,
    // the break leaves id at R.id.tvUpdateCancel, and getResourceName turns it into the resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
