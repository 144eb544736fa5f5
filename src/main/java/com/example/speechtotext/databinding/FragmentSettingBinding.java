/*
 * Holds typed references to the views of the settings layout so callers reach them without
 * repeated lookups. Either inflate method builds the tree from R.layout.fragment_setting and hands
 * its root to bind. bind finds each required child by id in a fixed order, wraps the adLayout
 * child in its own SplashNativeAdLayoutBinding, and only then calls the private constructor. The
 * first id not found stops the chain and becomes a NullPointerException naming that resource, so
 * an instance exists only when every field could be filled.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

/**
 * Implementing ViewBinding lets generic code ask for the root through getRoot, and every view
 * field is final, set once in the constructor.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplashNativeAdLayoutBinding adLayout;

  @NonNull
  public final LottieAnimationView clPremium;

  @NonNull
  public final ConstraintLayout conModsLan;

  @NonNull
  public final ConstraintLayout conPP;

  @NonNull
  public final ConstraintLayout conPScrollInside;

  @NonNull
  public final ConstraintLayout conRateUs;

  @NonNull
  public final ConstraintLayout conShare;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView imgLan;

  @NonNull
  public final ImageView imgPp;

  @NonNull
  public final ImageView imgRateUs;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ScrollView scrollViewSett;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvLanName;

  /**
   * Private, so instances come only from bind after each lookup has succeeded; the arguments are
   * stored exactly as given with no further checks.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding adLayout, @NonNull LottieAnimationView clPremium,
      @NonNull ConstraintLayout conModsLan, @NonNull ConstraintLayout conPP,
      @NonNull ConstraintLayout conPScrollInside, @NonNull ConstraintLayout conRateUs,
      @NonNull ConstraintLayout conShare, @NonNull ImageView imgFlag, @NonNull ImageView imgLan,
      @NonNull ImageView imgPp, @NonNull ImageView imgRateUs, @NonNull ImageView imgShare,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull ScrollView scrollViewSett, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvLanName) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.clPremium = clPremium;
    this.conModsLan = conModsLan;
    this.conPP = conPP;
    this.conPScrollInside = conPScrollInside;
    this.conRateUs = conRateUs;
    this.conShare = conShare;
    this.imgFlag = imgFlag;
    this.imgLan = imgLan;
    this.imgPp = imgPp;
    this.imgRateUs = imgRateUs;
    this.imgShare = imgShare;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.scrollViewSett = scrollViewSett;
    this.tvActivityTitle = tvActivityTitle;
    this.tvLanName = tvLanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand below, so bind
    // gets the layout's own root and not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The found child goes to SplashNativeAdLayoutBinding.bind, which resolves the ad layout's
      // own children; that result, not the raw view, is passed to the constructor.
      SplashNativeAdLayoutBinding binding_adLayout = SplashNativeAdLayoutBinding.bind(adLayout);

      id = R.id.clPremium;
      // findChildViewById is generic, so the type comes from the variable: a view of another class
      // under this id fails with ClassCastException, not with the missing-view message.
      LottieAnimationView clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.conModsLan;
      ConstraintLayout conModsLan = ViewBindings.findChildViewById(rootView, id);
      if (conModsLan == null) {
        break missingId;
      }

      id = R.id.conPP;
      ConstraintLayout conPP = ViewBindings.findChildViewById(rootView, id);
      if (conPP == null) {
        break missingId;
      }

      id = R.id.conPScrollInside;
      ConstraintLayout conPScrollInside = ViewBindings.findChildViewById(rootView, id);
      if (conPScrollInside == null) {
        break missingId;
      }

      id = R.id.conRateUs;
      ConstraintLayout conRateUs = ViewBindings.findChildViewById(rootView, id);
      if (conRateUs == null) {
        break missingId;
      }

      id = R.id.conShare;
      ConstraintLayout conShare = ViewBindings.findChildViewById(rootView, id);
      if (conShare == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.imgLan;
      ImageView imgLan = ViewBindings.findChildViewById(rootView, id);
      if (imgLan == null) {
        break missingId;
      }

      id = R.id.imgPp;
      ImageView imgPp = ViewBindings.findChildViewById(rootView, id);
      if (imgPp == null) {
        break missingId;
      }

      id = R.id.imgRateUs;
      ImageView imgRateUs = ViewBindings.findChildViewById(rootView, id);
      if (imgRateUs == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.line1;
      // The divider lines are held as plain View, so any view class under these ids is accepted.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.scrollViewSett;
      ScrollView scrollViewSett = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSett == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvLanName;
      TextView tvLanName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentSettingBinding((ConstraintLayout) rootView, binding_adLayout, clPremium,
          conModsLan, conPP, conPScrollInside, conRateUs, conShare, imgFlag, imgLan, imgPp,
          imgRateUs, imgShare, line1, line2, line3, scrollViewSett, tvActivityTitle, tvLanName);
    }
    // getResourceName turns the numeric id into its full name, so a missing tvLanName yields a
    // message ending in com.example.speechtotext:id/tvLanName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
