/*
 * Gives typed access to the views of shimmer_native_ad_layout. It looks up the same nine ids, in
 * the same order, as the shimmer_native_ad_layout_1d binding, but it inflates a different layout
 * resource. inflate creates the tree and hands the root to bind. bind builds the object only when
 * every id resolves to a view, and otherwise throws with the first missing id's name. Each field
 * is final and assigned once, so the binding refers to exactly one inflated tree.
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

public final class ShimmerNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  /**
   * Held as plain View, so any view type with the ad_call_action id satisfies bind.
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
   * Found by id below the root, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout nativeLayoutConstraint;

  @NonNull
  public final TextView tvAd;

  /**
   * Only bind calls this, once every lookup has produced a non-null view.
   */
  private ShimmerNativeAdLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ShimmerNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false on the inflater call, so the parent only shapes the root's LayoutParams.
   * Attachment happens by hand afterwards and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ShimmerNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a break, id still holds the value set just before the failing lookup. For example, a
    // missing ad_media after five successful lookups leaves id at R.id.ad_media.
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

      // The cast requires the root to be a ConstraintLayout and fails otherwise.
      return new ShimmerNativeAdLayoutBinding((ConstraintLayout) rootView, adAppIcon, adBody,
          adCallAction, adContainerTv, adHeadline, adMedia, adStar, nativeLayoutConstraint, tvAd);
    }
    // The name from getResourceName makes the message readable. An id the resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
