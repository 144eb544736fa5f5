/*
 * Resolves the views of the delete_dialog layout once and keeps them as final fields, so callers
 * read conSelectionDel, delHeading and the rest without searching the tree again. Either inflate
 * overload builds the layout and hands its root to bind, which looks up every child by ID and only
 * then calls the private constructor. A missing child aborts with a NullPointerException instead
 * of producing a half-filled binding. The class only holds references and changes nothing in the
 * views.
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

public final class DeleteDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the type narrowed from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSelectionDel;

  @NonNull
  public final TextView delHeading;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final TextView tvDelCancel;

  @NonNull
  public final TextView tvDelDes;

  @NonNull
  public final TextView tvDelOk;

  private DeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSelectionDel, @NonNull TextView delHeading,
      @NonNull Guideline guideCenter, @NonNull TextView tvDelCancel, @NonNull TextView tvDelDes,
      @NonNull TextView tvDelOk) {
    this.rootView = rootView;
    this.conSelectionDel = conSelectionDel;
    this.delHeading = delHeading;
    this.guideCenter = guideCenter;
    this.tvDelCancel = tvDelCancel;
    this.tvDelDes = tvDelDes;
    this.tvDelOk = tvDelOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout parameters for the
    // root, while the check below decides whether to attach; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id on the child that
    // failed: with conSelectionDel found and delHeading absent, id equals R.id.delHeading when
    // control reaches the message.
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

      id = R.id.tvDelCancel;
      TextView tvDelCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDelCancel == null) {
        break missingId;
      }

      id = R.id.tvDelDes;
      TextView tvDelDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDelDes == null) {
        break missingId;
      }

      id = R.id.tvDelOk;
      TextView tvDelOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDelOk == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout or this throws ClassCastException.
      return new DeleteDialogBinding((ConstraintLayout) rootView, conSelectionDel, delHeading,
          guideCenter, tvDelCancel, tvDelDes, tvDelOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
