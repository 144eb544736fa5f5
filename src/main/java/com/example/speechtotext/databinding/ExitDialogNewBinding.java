/*
 * Exposes the exit_dialog_new layout as three typed views: a Lottie animation view, a TextView and
 * an AppCompatButton, with the root held as a ConstraintLayout. Each inflate overload leads into
 * bind, which checks the three IDs in order. bind throws a NullPointerException naming the first
 * one not found.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

public final class ExitDialogNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView exitAnim;

  @NonNull
  public final TextView tvExitCancel;

  /**
   * Typed as AppCompatButton here, while ExitDialogBinding binds the same tvExitOk ID as a
   * TextView. Each binding looks only within its own layout tree, so sharing the ID causes no
   * conflict.
   */
  @NonNull
  public final AppCompatButton tvExitOk;

  private ExitDialogNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView exitAnim, @NonNull TextView tvExitCancel,
      @NonNull AppCompatButton tvExitOk) {
    this.rootView = rootView;
    this.exitAnim = exitAnim;
    this.tvExitCancel = tvExitCancel;
    this.tvExitOk = tvExitOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false at inflation time so the parent only supplies layout params. A true
   * attachToParent then adds the root with addView, which throws when parent is null.
   */
  @NonNull
  public static ExitDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogNewBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id still set to the lookup that returned null, so exitAnim
    // is reported before either text view.
    missingId: {
      id = R.id.exitAnim;
      LottieAnimationView exitAnim = ViewBindings.findChildViewById(rootView, id);
      if (exitAnim == null) {
        break missingId;
      }

      id = R.id.tvExitCancel;
      TextView tvExitCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvExitCancel == null) {
        break missingId;
      }

      id = R.id.tvExitOk;
      AppCompatButton tvExitOk = ViewBindings.findChildViewById(rootView, id);
      if (tvExitOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ExitDialogNewBinding((ConstraintLayout) rootView, exitAnim, tvExitCancel,
          tvExitOk);
    }
    // Only reached through a break. The resource name of the failed ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
