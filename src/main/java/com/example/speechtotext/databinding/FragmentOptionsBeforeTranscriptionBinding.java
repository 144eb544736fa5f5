/*
 * Gives typed access to the views of the fragment_options_before_transcription layout: a nested
 * banner ad binding, card containers, two Spinners with arrow icons, header, back and Lottie
 * views, a start card and several text views. inflate creates the layout and passes its root to
 * bind. bind looks each id up among the root's children in order, wraps the bannerNativeAd child
 * in BannerNativeAdLayoutBinding, and calls the private constructor only once every lookup has
 * succeeded. The first missing id ends binding with an exception naming that id.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;
import com.google.android.material.card.MaterialCardView;

/**
 * All fields are final, and all are public except the root, which is read through getRoot.
 */
public final class FragmentOptionsBeforeTranscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a BannerNativeAdLayoutBinding wrapping the bannerNativeAd child, so the ad's inner views
   * are reached through this object rather than by further lookups.
   */
  @NonNull
  public final BannerNativeAdLayoutBinding bannerNativeAd;

  @NonNull
  public final MaterialCardView clAudioName;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final MaterialCardView clInputLanguageSpinner;

  @NonNull
  public final MaterialCardView clInputServiceSpinner;

  /**
   * A LottieAnimationView despite the cl prefix it shares with the card and ConstraintLayout
   * fields.
   */
  @NonNull
  public final LottieAnimationView clPremium;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icServiceSpinnerArrow;

  @NonNull
  public final ImageView icSpinnerArrow;

  /**
   * Bound as Spinner, so adapters and selection listeners can be attached to it directly.
   */
  @NonNull
  public final Spinner inputLanguageSpinner;

  @NonNull
  public final Spinner inputServiceSpinner;

  /**
   * Typed MaterialCardView rather than a Button, so any click handling is set on the card itself.
   */
  @NonNull
  public final MaterialCardView startTranscribe;

  @NonNull
  public final TextView tvAboutTranscription;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvCreateRecoding;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvService;

  /**
   * Parameter order matches the constructor call at the end of bind; the two must change together
   * when the layout gains or loses a view.
   */
  private FragmentOptionsBeforeTranscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerNativeAdLayoutBinding bannerNativeAd, @NonNull MaterialCardView clAudioName,
      @NonNull ConstraintLayout clHeader, @NonNull MaterialCardView clInputLanguageSpinner,
      @NonNull MaterialCardView clInputServiceSpinner, @NonNull LottieAnimationView clPremium,
      @NonNull ImageView icBack, @NonNull ImageView icServiceSpinnerArrow,
      @NonNull ImageView icSpinnerArrow, @NonNull Spinner inputLanguageSpinner,
      @NonNull Spinner inputServiceSpinner, @NonNull MaterialCardView startTranscribe,
      @NonNull TextView tvAboutTranscription, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvAudio, @NonNull TextView tvAudioName, @NonNull TextView tvCreateRecoding,
      @NonNull TextView tvLanguage, @NonNull TextView tvService) {
    // Only references are stored, so each field aliases the view inside the inflated tree.
    this.rootView = rootView;
    this.bannerNativeAd = bannerNativeAd;
    this.clAudioName = clAudioName;
    this.clHeader = clHeader;
    this.clInputLanguageSpinner = clInputLanguageSpinner;
    this.clInputServiceSpinner = clInputServiceSpinner;
    this.clPremium = clPremium;
    this.icBack = icBack;
    this.icServiceSpinnerArrow = icServiceSpinnerArrow;
    this.icSpinnerArrow = icSpinnerArrow;
    this.inputLanguageSpinner = inputLanguageSpinner;
    this.inputServiceSpinner = inputServiceSpinner;
    this.startTranscribe = startTranscribe;
    this.tvAboutTranscription = tvAboutTranscription;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAudio = tvAudio;
    this.tvAudioName = tvAudioName;
    this.tvCreateRecoding = tvCreateRecoding;
    this.tvLanguage = tvLanguage;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, after its ConstraintLayout cast.
    return rootView;
  }

  @NonNull
  public static FragmentOptionsBeforeTranscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsBeforeTranscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets layout params come from parent while addView
    // below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_options_before_transcription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view that contains every id checked below and is itself a ConstraintLayout.
   */
  @NonNull
  public static FragmentOptionsBeforeTranscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in field order, so with both clHeader and tvService missing the message
    // names clHeader.
    missingId: {
      id = R.id.bannerNativeAd;
      View bannerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeAd == null) {
        break missingId;
      }
      // The nested binding is created immediately after its container is found and before any
      // later lookup.
      BannerNativeAdLayoutBinding binding_bannerNativeAd = BannerNativeAdLayoutBinding.bind(bannerNativeAd);

      id = R.id.clAudioName;
      MaterialCardView clAudioName = ViewBindings.findChildViewById(rootView, id);
      if (clAudioName == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clInputLanguageSpinner;
      MaterialCardView clInputLanguageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clInputLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.clInputServiceSpinner;
      MaterialCardView clInputServiceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clInputServiceSpinner == null) {
        break missingId;
      }

      id = R.id.clPremium;
      LottieAnimationView clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icServiceSpinnerArrow;
      ImageView icServiceSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (icServiceSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.icSpinnerArrow;
      ImageView icSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (icSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.inputLanguageSpinner;
      Spinner inputLanguageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.inputServiceSpinner;
      Spinner inputServiceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inputServiceSpinner == null) {
        break missingId;
      }

      id = R.id.startTranscribe;
      MaterialCardView startTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (startTranscribe == null) {
        break missingId;
      }

      id = R.id.tvAboutTranscription;
      TextView tvAboutTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTranscription == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvCreateRecoding;
      TextView tvCreateRecoding = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRecoding == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Reached only after all nineteen view lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentOptionsBeforeTranscriptionBinding((ConstraintLayout) rootView,
          binding_bannerNativeAd, clAudioName, clHeader, clInputLanguageSpinner,
          clInputServiceSpinner, clPremium, icBack, icServiceSpinnerArrow, icSpinnerArrow,
          inputLanguageSpinner, inputServiceSpinner, startTranscribe, tvAboutTranscription,
          tvActivityTitle, tvAudio, tvAudioName, tvCreateRecoding, tvLanguage, tvService);
    }
    // id keeps the value of the failed lookup, which getResourceName resolves into a readable name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
