/*
 * Turns the fragment_standard_transcribe layout into one object holding typed, non-null references
 * to its root and sixteen child views. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and hands the results to the
 * private constructor. Because bind is the only caller of that constructor, a binding either has
 * every field filled or is never created: a missing id or a root that isn't a ConstraintLayout
 * makes bind throw instead.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

/**
 * Implements ViewBinding so callers can reach the root through getRoot without knowing the
 * concrete type. All view fields are public and final, so they are set once in the constructor and
 * never change.
 */
public final class FragmentStandardTranscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final ConstraintLayout clAudioPlayer;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout cvMediaIcon;

  @NonNull
  public final ImageView icBackTenSec;

  @NonNull
  public final ImageView icForwardTenSec;

  @NonNull
  public final ImageView icTranscribeDownload;

  @NonNull
  public final ImageView icTranscribeOption;

  @NonNull
  public final ImageView icTranscribeShare;

  @NonNull
  public final LottieAnimationView loadingTranslationLottie;

  @NonNull
  public final ImageView mediaIconPause;

  @NonNull
  public final ImageView mediaIconPlay;

  @NonNull
  public final RecyclerView rvTranscriptionResult;

  @NonNull
  public final TextView tvSeekTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotalDurationTime;

  /**
   * Stores the references as given without checking them; bind has already rejected any null
   * lookup before it gets here.
   */
  private FragmentStandardTranscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar audioSeekBar, @NonNull ConstraintLayout clAudioPlayer,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout9,
      @NonNull ConstraintLayout cvMediaIcon, @NonNull ImageView icBackTenSec,
      @NonNull ImageView icForwardTenSec, @NonNull ImageView icTranscribeDownload,
      @NonNull ImageView icTranscribeOption, @NonNull ImageView icTranscribeShare,
      @NonNull LottieAnimationView loadingTranslationLottie, @NonNull ImageView mediaIconPause,
      @NonNull ImageView mediaIconPlay, @NonNull RecyclerView rvTranscriptionResult,
      @NonNull TextView tvSeekTime, @NonNull TextView tvSpeed, @NonNull TextView tvTotalDurationTime) {
    this.rootView = rootView;
    this.audioSeekBar = audioSeekBar;
    this.clAudioPlayer = clAudioPlayer;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout9 = constraintLayout9;
    this.cvMediaIcon = cvMediaIcon;
    this.icBackTenSec = icBackTenSec;
    this.icForwardTenSec = icForwardTenSec;
    this.icTranscribeDownload = icTranscribeDownload;
    this.icTranscribeOption = icTranscribeOption;
    this.icTranscribeShare = icTranscribeShare;
    this.loadingTranslationLottie = loadingTranslationLottie;
    this.mediaIconPause = mediaIconPause;
    this.mediaIconPlay = mediaIconPlay;
    this.rvTranscriptionResult = rvTranscriptionResult;
    this.tvSeekTime = tvSeekTime;
    this.tvSpeed = tvSpeed;
    this.tvTotalDurationTime = tvTotalDurationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, so it is the inflated layout root, not the
    // parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentStandardTranscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandardTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attachToRoot to false lets the inflater build layout params from
    // the parent while still returning the layout's own root; with true it would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_standard_transcribe, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent; with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is attached, so if bind throws, the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStandardTranscribeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only the success path returns from inside this block. Any break skips that return and falls
    // through to the error code below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.audioSeekBar;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches, which is the only signal that triggers a break.
      SeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.clAudioPlayer;
      ConstraintLayout clAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clAudioPlayer == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.cv_mediaIcon;
      ConstraintLayout cvMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvMediaIcon == null) {
        break missingId;
      }

      id = R.id.icBackTenSec;
      ImageView icBackTenSec = ViewBindings.findChildViewById(rootView, id);
      if (icBackTenSec == null) {
        break missingId;
      }

      id = R.id.icForwardTenSec;
      ImageView icForwardTenSec = ViewBindings.findChildViewById(rootView, id);
      if (icForwardTenSec == null) {
        break missingId;
      }

      id = R.id.icTranscribeDownload;
      ImageView icTranscribeDownload = ViewBindings.findChildViewById(rootView, id);
      if (icTranscribeDownload == null) {
        break missingId;
      }

      id = R.id.icTranscribeOption;
      ImageView icTranscribeOption = ViewBindings.findChildViewById(rootView, id);
      if (icTranscribeOption == null) {
        break missingId;
      }

      id = R.id.icTranscribeShare;
      ImageView icTranscribeShare = ViewBindings.findChildViewById(rootView, id);
      if (icTranscribeShare == null) {
        break missingId;
      }

      id = R.id.loadingTranslationLottie;
      LottieAnimationView loadingTranslationLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingTranslationLottie == null) {
        break missingId;
      }

      id = R.id.mediaIcon_pause;
      ImageView mediaIconPause = ViewBindings.findChildViewById(rootView, id);
      if (mediaIconPause == null) {
        break missingId;
      }

      id = R.id.mediaIcon_play;
      ImageView mediaIconPlay = ViewBindings.findChildViewById(rootView, id);
      if (mediaIconPlay == null) {
        break missingId;
      }

      id = R.id.rvTranscriptionResult;
      RecyclerView rvTranscriptionResult = ViewBindings.findChildViewById(rootView, id);
      if (rvTranscriptionResult == null) {
        break missingId;
      }

      id = R.id.tvSeekTime;
      TextView tvSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekTime == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTotalDurationTime;
      TextView tvTotalDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationTime == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentStandardTranscribeBinding((ConstraintLayout) rootView, audioSeekBar,
          clAudioPlayer, constraintLayout10, constraintLayout9, cvMediaIcon, icBackTenSec,
          icForwardTenSec, icTranscribeDownload, icTranscribeOption, icTranscribeShare,
          loadingTranslationLottie, mediaIconPause, mediaIconPlay, rvTranscriptionResult,
          tvSeekTime, tvSpeed, tvTotalDurationTime);
    }
    // Example: if the first fifteen lookups succeed and tvSpeed is missing, id still holds
    // R.id.tvSpeed, so getResourceName yields a name in package:type/entry form ending in
    // id/tvSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because lookups stop at the first null. Views
    // further down the list are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
