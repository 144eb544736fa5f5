/*
 * Holds typed references to the views of the splash_native_ad_layout layout: a shimmer
 * placeholder, a card and a frame for the native ad. Both inflate methods end in bind, and bind
 * can also be handed an already inflated root. bind looks up each required child by id and throws
 * if one is absent, so any instance it builds has every view set.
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

public final class SplashNativeAdLayout1dBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the root view itself, cast once, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout parentNativeAd;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CardView splashCard;

  @NonNull
  public final FrameLayout splashNative;

  private SplashNativeAdLayout1dBinding(@NonNull ConstraintLayout rootView,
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
  public static SplashNativeAdLayout1dBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashNativeAdLayout1dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.splash_native_ad_layout_1d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashNativeAdLayout1dBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException before
      // any child is looked up.
      ConstraintLayout parentNativeAd = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the first missing view. For
      // example, if shimmer_view is found but splashCard is not, the error names splashCard.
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

      return new SplashNativeAdLayout1dBinding((ConstraintLayout) rootView, parentNativeAd,
          shimmerView, splashCard, splashNative);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
