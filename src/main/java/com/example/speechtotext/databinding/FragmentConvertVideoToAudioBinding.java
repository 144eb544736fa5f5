/*
 * Binds the fragment_convert_video_to_audio layout. After inflation, bind finds five required
 * children below the root and stores them in final fields, together with the root cast to
 * ConstraintLayout. adLayout is not kept as a plain view; it is wrapped in a
 * SplashNativeAdLayoutBinding, so callers reach the included ad layout through that nested
 * binding. Callers go through inflate or bind, and a missing child produces a NullPointerException
 * naming its ID instead of an instance.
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

import com.example.speechtotext.R;
import com.example.speechtotext.core.WaterWaveView;
import com.google.android.material.card.MaterialCardView;

public final class FragmentConvertVideoToAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under R.id.adLayout, not that view itself.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding adLayout;

  @NonNull
  public final MaterialCardView cancelConversionCall;

  /**
   * Typed as the app's WaterWaveView, so the view under this ID in the layout must be of that
   * class.
   */
  @NonNull
  public final WaterWaveView loadingIndicator;

  @NonNull
  public final TextView tvTranscribeDesc;

  @NonNull
  public final TextView tvTranscribeTitle;

  private FragmentConvertVideoToAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding adLayout,
      @NonNull MaterialCardView cancelConversionCall, @NonNull WaterWaveView loadingIndicator,
      @NonNull TextView tvTranscribeDesc, @NonNull TextView tvTranscribeTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.cancelConversionCall = cancelConversionCall;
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
  public static FragmentConvertVideoToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertVideoToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and the view is added to it by hand when
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_convert_video_to_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertVideoToAudioBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown by this call propagates as is and
      // bypasses the missing-ID message below.
      SplashNativeAdLayoutBinding binding_adLayout = SplashNativeAdLayoutBinding.bind(adLayout);

      id = R.id.cancelConversionCall;
      MaterialCardView cancelConversionCall = ViewBindings.findChildViewById(rootView, id);
      if (cancelConversionCall == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      WaterWaveView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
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

      // The nested binding, not the raw adLayout view, fills the adLayout field.
      return new FragmentConvertVideoToAudioBinding((ConstraintLayout) rootView, binding_adLayout,
          cancelConversionCall, loadingIndicator, tvTranscribeDesc, tvTranscribeTitle);
    }
    // For example, if cancelConversionCall is absent, id is R.id.cancelConversionCall and the
    // message ends in com.example.speechtotext:id/cancelConversionCall; the later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
