/*
 * Gives typed access to the views of the native_ad_layout_without_media layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the shimmer view, the
 * card and the frame by ID and returns a binding that holds them. If any of these views is absent,
 * bind throws and names the first missing ID. The root ConstraintLayout is stored twice, as
 * rootView (returned by getRoot) and as parentNativeAd.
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

public final class NativeAdLayoutWithoutMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentNativeAd;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CardView splashCard;

  @NonNull
  public final FrameLayout splashNative;

  private NativeAdLayoutWithoutMediaBinding(@NonNull ConstraintLayout rootView,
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
  public static NativeAdLayoutWithoutMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutWithoutMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only uses it to give root its
    // layout params. The addView below does any attaching, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.native_ad_layout_without_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutWithoutMediaBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException,
    // not with the missing-ID error.
    ConstraintLayout parentNativeAd = (ConstraintLayout) rootView;

    int id;
    // id always holds the last ID tried, so a break lets the throw below name exactly the absent
    // view. For example, if splash_native is missing, id equals R.id.splash_native when control
    // reaches the throw.
    missingId: {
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

      return new NativeAdLayoutWithoutMediaBinding((ConstraintLayout) rootView, parentNativeAd,
          shimmerView, splashCard, splashNative);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which keeps the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
