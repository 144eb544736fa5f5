/*
 * Holds typed references to the views of the discard_transcription_dialog layout, so callers can
 * reach them without repeating ID lookups. Both inflate overloads end in bind, which finds six
 * required child views by ID, casts the root to ConstraintLayout and hands everything to the
 * private constructor. If any child is absent, bind throws a NullPointerException naming that
 * view's resource, so every instance that exists has all of its fields set.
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

public final class DiscardTranscriptionDialogBinding implements ViewBinding {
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

  /**
   * Private, so an instance can only come from bind, after each argument has been checked for
   * null.
   */
  private DiscardTranscriptionDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static DiscardTranscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false, so the parent only supplies layout params.
   * Attaching is done separately by addView. Passing attachToParent true with a null parent fails
   * at addView with a NullPointerException.
   */
  @NonNull
  public static DiscardTranscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discard_transcription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscardTranscriptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id holding the ID that failed.
    // Checks run in the listed order, so only the first missing view is reported; for example, if
    // both tv_no and yes are absent, tv_no is named.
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

      // This cast throws ClassCastException if bind is given a view whose root is not a
      // ConstraintLayout.
      return new DiscardTranscriptionDialogBinding((ConstraintLayout) rootView, deleteCon,
          deleteLotti, no, tvDelete, tvNo, yes);
    }
    // Reached only through a break. The numeric ID is turned into its resource name to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
