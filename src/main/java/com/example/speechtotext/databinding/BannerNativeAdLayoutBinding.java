/*
 * Wraps the banner slot layout by finding its single required child frame by id and keeping it
 * with the root. inflate inflates the layout detached, attaches it on request, then calls bind.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;

/**
 * Binds the banner_native_ad_layout layout: the slot that a loaded banner is added to.
 */
public final class BannerNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  private BannerNativeAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdView) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the slot's own root for bind; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.banner_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerNativeAdLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, there is no labelled block: an absent bannerAdView throws at
    // once, naming that id.
    int id = R.id.bannerAdView;
    FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
    if (bannerAdView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
    return new BannerNativeAdLayoutBinding((ConstraintLayout) rootView, bannerAdView);
  }
}
