/*
 * Turns the fragment_start_transcribe layout into an object holding typed, non-null references to
 * its root and four children, one of which is itself a nested BannerNativeAdLayoutBinding. Both
 * inflate overloads build the view tree and pass its root to bind, which checks each id in order
 * and throws on the first one it can't find. An instance is created only at the end of a fully
 * successful bind.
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
import com.google.android.material.card.MaterialCardView;

public final class FragmentStartTranscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view, so callers reach the banner's inner views through
   * this field's own members.
   */
  @NonNull
  public final BannerNativeAdLayoutBinding bannerNativeAd;

  @NonNull
  public final MaterialCardView cancelTranscriptionApiCall;

  @NonNull
  public final LottieAnimationView loadingIndicator;

  @NonNull
  public final TextView tvTranscribeDesc;

  @NonNull
  public final TextView tvTranscribeTitle;

  /**
   * Stores the references unchecked; bind guarantees none is null before calling this.
   */
  private FragmentStartTranscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerNativeAdLayoutBinding bannerNativeAd,
      @NonNull MaterialCardView cancelTranscriptionApiCall,
      @NonNull LottieAnimationView loadingIndicator, @NonNull TextView tvTranscribeDesc,
      @NonNull TextView tvTranscribeTitle) {
    this.rootView = rootView;
    this.bannerNativeAd = bannerNativeAd;
    this.cancelTranscriptionApiCall = cancelTranscriptionApiCall;
    this.loadingIndicator = loadingIndicator;
    this.tvTranscribeDesc = tvTranscribeDesc;
    this.tvTranscribeTitle = tvTranscribeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartTranscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params but returns
    // the layout root itself; attachToParent true needs parent to be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_start_transcribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartTranscribeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerNativeAd;
      // Looked up as a plain View because it is handed to another binding's bind rather than
      // stored directly.
      View bannerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeAd == null) {
        break missingId;
      }
      // Runs the nested binding's bind before the remaining lookups, so any failure inside it is
      // thrown from there and the checks below never run.
      BannerNativeAdLayoutBinding binding_bannerNativeAd = BannerNativeAdLayoutBinding.bind(bannerNativeAd);

      id = R.id.cancelTranscriptionApiCall;
      MaterialCardView cancelTranscriptionApiCall = ViewBindings.findChildViewById(rootView, id);
      if (cancelTranscriptionApiCall == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LottieAnimationView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tvTranscribeDesc;
      TextView tvTranscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribeDesc == null) {
        break missingId;
      }

      id = R.id.tvTranscribeTitle;
      TextView tvTranscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown here.
      return new FragmentStartTranscribeBinding((ConstraintLayout) rootView, binding_bannerNativeAd,
          cancelTranscriptionApiCall, loadingIndicator, tvTranscribeDesc, tvTranscribeTitle);
    }
    // id still holds the failed lookup's value. For example, a missing tvTranscribeDesc gives a
    // resource name ending in id/tvTranscribeDesc, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
