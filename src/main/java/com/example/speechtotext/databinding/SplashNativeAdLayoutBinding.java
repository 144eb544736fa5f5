/*
 * Gives typed access to the views of the splash_native_ad_layout layout: a shimmer placeholder, a
 * card and an ad frame. Callers inflate through either inflate overload, which both hand the new
 * root to bind, or pass an existing root straight to bind. Only bind calls the private
 * constructor, and it does so only after all three children are found, so no field of a built
 * instance is null.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class SplashNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this slot.
   */
  @NonNull
  public final ConstraintLayout parentNativeAd;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CardView splashCard;

  @NonNull
  public final FrameLayout splashNative;

  private SplashNativeAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentNativeAd, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CardView splashCard, @NonNull FrameLayout splashNative) {
    this.rootView = rootView;
    this.parentNativeAd = parentNativeAd;
    this.shimmerView = shimmerView;
    this.splashCard = splashCard;
    this.splashNative = splashNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching happens in the next step, so
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashNativeAdLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parentNativeAd = (ConstraintLayout) rootView;

      // Each id is stored before its lookup, so after a break it still holds the id that was not
      // found. Lookups run in field order, and only the first missing view is reported.
      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.splashCard;
      CardView splashCard = ViewBindings.findChildViewById(rootView, id);
      if (splashCard == null) {
        break missingId;
      }

      id = R.id.splash_native;
      FrameLayout splashNative = ViewBindings.findChildViewById(rootView, id);
      if (splashNative == null) {
        break missingId;
      }

      return new SplashNativeAdLayoutBinding((ConstraintLayout) rootView, parentNativeAd,
          shimmerView, splashCard, splashNative);
    }
    // The numeric id is turned into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
