/*
 * Maps the exit_dialog layout to six typed fields: a ConstraintLayout, a Guideline and four
 * TextViews. The inflate overloads create the view tree and then call bind, which checks each ID
 * in order. It returns a binding only when all six are present; otherwise it throws a
 * NullPointerException with the missing ID's name.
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

public final class ExitDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the tree that the six fields were found in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSelectionDel;

  @NonNull
  public final TextView exitHeading;

  /**
   * Found by ID like the other views, even though a Guideline draws nothing. Without it in the
   * layout, bind throws.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final TextView tvDelDes;

  @NonNull
  public final TextView tvExitCancel;

  @NonNull
  public final TextView tvExitOk;

  /**
   * Private; the only caller is bind, and only after all six lookups have succeeded.
   */
  private ExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSelectionDel, @NonNull TextView exitHeading,
      @NonNull Guideline guideCenter, @NonNull TextView tvDelDes, @NonNull TextView tvExitCancel,
      @NonNull TextView tvExitOk) {
    this.rootView = rootView;
    this.conSelectionDel = conSelectionDel;
    this.exitHeading = exitHeading;
    this.guideCenter = guideCenter;
    this.tvDelDes = tvDelDes;
    this.tvExitCancel = tvExitCancel;
    this.tvExitOk = tvExitOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent-derived layout params are applied, then adds the
   * view only when attachToParent is true. A null parent with true throws at addView.
   */
  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search. After a break it names the failing view; for example,
    // if tvDelDes is missing, that name appears even when tvExitCancel is also missing.
    missingId: {
      id = R.id.conSelectionDel;
      ConstraintLayout conSelectionDel = ViewBindings.findChildViewById(rootView, id);
      if (conSelectionDel == null) {
        break missingId;
      }

      id = R.id.exitHeading;
      TextView exitHeading = ViewBindings.findChildViewById(rootView, id);
      if (exitHeading == null) {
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

      id = R.id.tvExitCancel;
      TextView tvExitCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvExitCancel == null) {
        break missingId;
      }

      id = R.id.tvExitOk;
      TextView tvExitOk = ViewBindings.findChildViewById(rootView, id);
      if (tvExitOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ExitDialogBinding((ConstraintLayout) rootView, conSelectionDel, exitHeading,
          guideCenter, tvDelDes, tvExitCancel, tvExitOk);
    }
    // The block completes only by returning, so this line runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
