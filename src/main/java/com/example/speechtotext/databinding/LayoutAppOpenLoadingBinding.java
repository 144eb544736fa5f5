/*
 * Binds layout_app_open_loading, a ConstraintLayout root holding a TextView and a
 * LottieAnimationView, and hands them back as typed fields. The inflate overloads inflate the
 * layout, add it to the parent only when asked, and then call bind. bind resolves the TextView
 * first and the animation view second, and throws a NullPointerException naming the first id it
 * cannot find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

public final class LayoutAppOpenLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instantTranslateTv;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private LayoutAppOpenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView instantTranslateTv, @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.instantTranslateTv = instantTranslateTv;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root and not the parent.
    // It is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_app_open_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to report it.
    int id;
    missingId: {
      // Resolved first, so if both children are missing the error names instantTranslateTv.
      id = R.id.instantTranslateTv;
      TextView instantTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (instantTranslateTv == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // findChildViewById's return type follows the assignment, so a view with this id that is not
      // a LottieAnimationView throws ClassCastException.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout.
      return new LayoutAppOpenLoadingBinding((ConstraintLayout) rootView, instantTranslateTv,
          lottieAnimationView);
    }
    // By this point id holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
