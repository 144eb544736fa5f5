/*
 * Exposes the views of the dialog_discard layout through one object. inflate builds the tree from
 * the layout resource, optionally adds it to a parent, and delegates to bind, which fetches six
 * children by ID and passes them with the root to the private constructor. If any child cannot be
 * found, no binding is created and a NullPointerException names the missing resource. The fields
 * are final and set once, so a binding keeps pointing at the same views for its lifetime.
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

public final class DialogDiscardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSelectionDel;

  @NonNull
  public final TextView delHeading;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final TextView tvDelDes;

  @NonNull
  public final TextView tvDiscardCancel;

  @NonNull
  public final TextView tvDiscardOk;

  private DialogDiscardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSelectionDel, @NonNull TextView delHeading,
      @NonNull Guideline guideCenter, @NonNull TextView tvDelDes,
      @NonNull TextView tvDiscardCancel, @NonNull TextView tvDiscardOk) {
    this.rootView = rootView;
    this.conSelectionDel = conSelectionDel;
    this.delHeading = delHeading;
    this.guideCenter = guideCenter;
    this.tvDelDes = tvDelDes;
    this.tvDiscardCancel = tvDiscardCancel;
    this.tvDiscardOk = tvDiscardOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the instance given to bind, with no copy or re-inflation.
    return rootView;
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_discard, parent, false);
    // addView needs a non-null parent, so callers passing attachToParent as true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // The lookups run in field order and stop at the first null; a layout lacking both tvDelDes
    // and tvDiscardOk is reported as missing tvDelDes only.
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

      id = R.id.guideCenter;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.tvDelDes;
      TextView tvDelDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDelDes == null) {
        break missingId;
      }

      id = R.id.tvDiscardCancel;
      TextView tvDiscardCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscardCancel == null) {
        break missingId;
      }

      id = R.id.tvDiscardOk;
      TextView tvDiscardOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscardOk == null) {
        break missingId;
      }

      return new DialogDiscardBinding((ConstraintLayout) rootView, conSelectionDel, delHeading,
          guideCenter, tvDelDes, tvDiscardCancel, tvDiscardOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
