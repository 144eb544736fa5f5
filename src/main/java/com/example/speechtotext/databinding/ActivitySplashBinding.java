/*
 * Binds the activity_splash layout's progress bar and Lottie animation view into typed fields.
 * inflate inflates the layout and passes the root to bind, which looks up both views by id and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first missing id, checking progressBar before view_splash.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView viewSplash;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LottieAnimationView viewSplash) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewSplash = viewSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here and is attached manually next; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_splash;
      LottieAnimationView viewSplash = ViewBindings.findChildViewById(rootView, id);
      if (viewSplash == null) {
        break missingId;
      }

      // Even with both children found, this cast throws ClassCastException unless the layout's
      // root is a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, progressBar, viewSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
