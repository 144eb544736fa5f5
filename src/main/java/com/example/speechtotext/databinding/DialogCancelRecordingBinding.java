/*
 * Binds the dialog_cancel_recording layout: inflate creates the view tree and bind turns its root
 * into a DialogCancelRecordingBinding whose final fields point at the six required children. bind
 * searches for each child in turn and builds the object only when all are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent ID. Instances come
 * only from bind, since the constructor is private, and they never modify the views they
 * reference.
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

public final class DialogCancelRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.conSelectionDel and R.id.guideCenter are also used by other dialog bindings; each lookup
   * is limited to the rootView passed to bind, so every binding gets the view from its own
   * inflated tree.
   */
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

  private DialogCancelRecordingBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same root that was passed to bind, typed as ConstraintLayout rather than the
    // View that the interface declares.
    return rootView;
  }

  @NonNull
  public static DialogCancelRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but attaching manually keeps layout parameters from the parent while
    // letting attachToParent decide whether addView runs; a true flag with a null parent cannot be
    // attached.
    View root = inflater.inflate(R.layout.dialog_cancel_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelRecordingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // If tvUpDes is missing, the two earlier lookups succeed, id is set to R.id.tvUpDes, and the
    // break skips the remaining three searches and the constructor.
    missingId: {
      id = R.id.conSelectionDel;
      ConstraintLayout conSelectionDel = ViewBindings.findChildViewById(rootView, id);
      if (conSelectionDel == null) {
        break missingId;
      }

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

      return new DialogCancelRecordingBinding((ConstraintLayout) rootView, conSelectionDel,
          guideCenter, tvUpDes, tvUpdateCancel, tvUpdateOk, upHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
