/*
 * Gives typed access to the nine views of shimmer_native_ad_layout_1d below a ConstraintLayout
 * root. The layout is reached either through inflate, which creates it and calls bind, or through
 * bind on an existing root. bind looks up each view by id in a fixed order and stops at the first
 * missing one, throwing with that id's name. Otherwise it passes every view to the private
 * constructor. The fields are final, so a binding never points at a second tree.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;

public final class ShimmerNativeAdLayout1dBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  /**
   * Typed as plain View, so bind accepts a view of any type that carries this id.
   */
  @NonNull
  public final View adCallAction;

  @NonNull
  public final TextView adContainerTv;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adMedia;

  @NonNull
  public final RatingBar adStar;

  /**
   * A ConstraintLayout found below the root, separate from rootView. rootView itself is never
   * looked up by id.
   */
  @NonNull
  public final ConstraintLayout nativeLayoutConstraint;

  @NonNull
  public final TextView tvAd;

  /**
   * Only bind calls this, after all nine lookups have returned views.
   */
  private ShimmerNativeAdLayout1dBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull View adCallAction,
      @NonNull TextView adContainerTv, @NonNull TextView adHeadline, @NonNull ImageView adMedia,
      @NonNull RatingBar adStar, @NonNull ConstraintLayout nativeLayoutConstraint,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallAction = adCallAction;
    this.adContainerTv = adContainerTv;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adStar = adStar;
    this.nativeLayoutConstraint = nativeLayoutConstraint;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativeAdLayout1dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent only to get matching LayoutParams, then added with addView
   * when attachToParent is true. In that case the parent must not be null.
   */
  @NonNull
  public static ShimmerNativeAdLayout1dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_native_ad_layout_1d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeAdLayout1dBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ad_app_icon and ad_body are found but ad_call_action is not, id stays at
    // R.id.ad_call_action and the exception names it. The six later views are not looked up.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_action;
      View adCallAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallAction == null) {
        break missingId;
      }

      id = R.id.adContainerTv;
      TextView adContainerTv = ViewBindings.findChildViewById(rootView, id);
      if (adContainerTv == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      ImageView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_star;
      RatingBar adStar = ViewBindings.findChildViewById(rootView, id);
      if (adStar == null) {
        break missingId;
      }

      id = R.id.nativeLayoutConstraint;
      ConstraintLayout nativeLayoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayoutConstraint == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast makes a non-ConstraintLayout root fail
      // here with a ClassCastException.
      return new ShimmerNativeAdLayout1dBinding((ConstraintLayout) rootView, adAppIcon, adBody,
          adCallAction, adContainerTv, adHeadline, adMedia, adStar, nativeLayoutConstraint, tvAd);
    }
    // Resolves the id to its resource name for the message. getResourceName throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
