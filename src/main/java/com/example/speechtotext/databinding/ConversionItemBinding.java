/*
 * Binds the conversion_item layout: a ConstraintLayout root holding three inner ConstraintLayouts,
 * two MaterialCardView cards, seven image views, three text views and a Lottie animation view.
 * inflate builds the tree and passes the root to bind, which resolves all sixteen children by ID
 * in a fixed order and hands them to the private constructor. Callers then use the public final
 * fields and getRoot.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Each object is tied to one inflated tree; its fields point into that tree and are never
 * reassigned, so a new tree needs a new bind call.
 */
public final class ConversionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnswer;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final MaterialCardView cvAnswer;

  @NonNull
  public final MaterialCardView cvQuestion;

  @NonNull
  public final ImageView icChatError;

  @NonNull
  public final ImageView imgChatBot;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgThumbUp;

  @NonNull
  public final ImageView imgThumbdown;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final LottieAnimationView waitReplayLottie;

  /**
   * Assigns the sixteen children in the order bind passes them; several parameters share a type,
   * so swapping two would compile and link fields to the wrong views.
   */
  private ConversionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnswer, @NonNull ConstraintLayout clOptions,
      @NonNull ConstraintLayout clQuestion, @NonNull MaterialCardView cvAnswer,
      @NonNull MaterialCardView cvQuestion, @NonNull ImageView icChatError,
      @NonNull ImageView imgChatBot, @NonNull ImageView imgCopy, @NonNull ImageView imgShare,
      @NonNull ImageView imgThumbUp, @NonNull ImageView imgThumbdown, @NonNull ImageView imgUser,
      @NonNull TextView tvAnswer, @NonNull TextView tvQuestion, @NonNull TextView tvTimestamp,
      @NonNull LottieAnimationView waitReplayLottie) {
    this.rootView = rootView;
    this.clAnswer = clAnswer;
    this.clOptions = clOptions;
    this.clQuestion = clQuestion;
    this.cvAnswer = cvAnswer;
    this.cvQuestion = cvQuestion;
    this.icChatError = icChatError;
    this.imgChatBot = imgChatBot;
    this.imgCopy = imgCopy;
    this.imgShare = imgShare;
    this.imgThumbUp = imgThumbUp;
    this.imgThumbdown = imgThumbdown;
    this.imgUser = imgUser;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvTimestamp = tvTimestamp;
    this.waitReplayLottie = waitReplayLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params; this call does not attach the root, so the
    // returned view is the item root rather than parent.
    View root = inflater.inflate(R.layout.conversion_item, parent, false);
    // The attachToParent branch dereferences parent, so parent must not be null when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Each id assignment comes before its lookup, so after a break id names exactly the missing
    // view; reordering these steps changes which name the error reports.
    missingId: {
      id = R.id.clAnswer;
      ConstraintLayout clAnswer = ViewBindings.findChildViewById(rootView, id);
      if (clAnswer == null) {
        break missingId;
      }

      id = R.id.clOptions;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.clQuestion;
      ConstraintLayout clQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clQuestion == null) {
        break missingId;
      }

      id = R.id.cvAnswer;
      // The card lookups assign to MaterialCardView, so the layout must declare that class for
      // these IDs; a view of another class under the same ID throws ClassCastException instead of
      // taking the missing-view path.
      MaterialCardView cvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cvAnswer == null) {
        break missingId;
      }

      id = R.id.cvQuestion;
      MaterialCardView cvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestion == null) {
        break missingId;
      }

      // The ID is ic_chat_error while the field is icChatError.
      id = R.id.ic_chat_error;
      ImageView icChatError = ViewBindings.findChildViewById(rootView, id);
      if (icChatError == null) {
        break missingId;
      }

      id = R.id.imgChatBot;
      ImageView imgChatBot = ViewBindings.findChildViewById(rootView, id);
      if (imgChatBot == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgThumbUp;
      ImageView imgThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbUp == null) {
        break missingId;
      }

      id = R.id.imgThumbdown;
      ImageView imgThumbdown = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbdown == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // This is the last lookup: if only waitReplayLottie is absent, fifteen views were found and
      // still no object is returned.
      id = R.id.waitReplayLottie;
      LottieAnimationView waitReplayLottie = ViewBindings.findChildViewById(rootView, id);
      if (waitReplayLottie == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups have passed, so no field of the result is null.
      return new ConversionItemBinding((ConstraintLayout) rootView, clAnswer, clOptions, clQuestion,
          cvAnswer, cvQuestion, icChatError, imgChatBot, imgCopy, imgShare, imgThumbUp, imgThumbdown,
          imgUser, tvAnswer, tvQuestion, tvTimestamp, waitReplayLottie);
    }
    // Example: with imgShare and tvAnswer both missing, the break came at imgShare, so the message
    // names only id/imgShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
