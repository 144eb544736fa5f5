/*
 * Binds the views of the speak-to-text layout, including a nested ad layout, a notes RecyclerView,
 * a floating action button and several containers and images, to typed final fields. inflate
 * builds the tree from R.layout.fragment_speak_to_text without attaching it, optionally adds it to
 * a parent, and calls bind. bind checks eighteen ids in a fixed order, binds the ad child through
 * SplashNativeAdLayoutBinding, and constructs the object only when each lookup succeeds. A missing
 * id ends the chain with a NullPointerException carrying that id's resource name, so callers never
 * see a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances hold strong references to the whole view tree, so the holder should not outlive the
 * views it was bound to.
 */
public final class FragmentSpeakToTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplashNativeAdLayoutBinding adLayout;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LottieAnimationView clPremium;

  @NonNull
  public final ConstraintLayout conHistory;

  @NonNull
  public final ConstraintLayout conHomeWork;

  @NonNull
  public final ConstraintLayout conNewNotes;

  @NonNull
  public final ConstraintLayout conNoItemDash;

  @NonNull
  public final ConstraintLayout conSavedNotes;

  @NonNull
  public final ConstraintLayout conSelectionDash;

  @NonNull
  public final FloatingActionButton fabVoiceNotes;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewNew;

  @NonNull
  public final ImageView imageViewNoData;

  @NonNull
  public final ImageView imgViewArrow;

  @NonNull
  public final ImageView imgViewDel;

  @NonNull
  public final RecyclerView recyclerviewNotes;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * Private and called only from bind after each argument has been checked against null.
   */
  private FragmentSpeakToTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding adLayout, @NonNull ConstraintLayout clHeader,
      @NonNull LottieAnimationView clPremium, @NonNull ConstraintLayout conHistory,
      @NonNull ConstraintLayout conHomeWork, @NonNull ConstraintLayout conNewNotes,
      @NonNull ConstraintLayout conNoItemDash, @NonNull ConstraintLayout conSavedNotes,
      @NonNull ConstraintLayout conSelectionDash, @NonNull FloatingActionButton fabVoiceNotes,
      @NonNull ImageView icBack, @NonNull ImageView imageView, @NonNull ImageView imageViewNew,
      @NonNull ImageView imageViewNoData, @NonNull ImageView imgViewArrow,
      @NonNull ImageView imgViewDel, @NonNull RecyclerView recyclerviewNotes,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.clHeader = clHeader;
    this.clPremium = clPremium;
    this.conHistory = conHistory;
    this.conHomeWork = conHomeWork;
    this.conNewNotes = conNewNotes;
    this.conNoItemDash = conNoItemDash;
    this.conSavedNotes = conSavedNotes;
    this.conSelectionDash = conSelectionDash;
    this.fabVoiceNotes = fabVoiceNotes;
    this.icBack = icBack;
    this.imageView = imageView;
    this.imageViewNew = imageViewNew;
    this.imageViewNoData = imageViewNoData;
    this.imgViewArrow = imgViewArrow;
    this.imgViewDel = imgViewDel;
    this.recyclerviewNotes = recyclerviewNotes;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned root the layout's own
    // ConstraintLayout even when attaching.
    View root = inflater.inflate(R.layout.fragment_speak_to_text, parent, false);
    // A true attachToParent with a null parent fails at addView, so parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakToTextBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and its result replaces the raw child
      // as the adLayout argument.
      SplashNativeAdLayoutBinding binding_adLayout = SplashNativeAdLayoutBinding.bind(adLayout);

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clPremium;
      LottieAnimationView clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.conHistory;
      ConstraintLayout conHistory = ViewBindings.findChildViewById(rootView, id);
      if (conHistory == null) {
        break missingId;
      }

      id = R.id.conHomeWork;
      ConstraintLayout conHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (conHomeWork == null) {
        break missingId;
      }

      id = R.id.conNewNotes;
      ConstraintLayout conNewNotes = ViewBindings.findChildViewById(rootView, id);
      if (conNewNotes == null) {
        break missingId;
      }

      id = R.id.conNoItemDash;
      ConstraintLayout conNoItemDash = ViewBindings.findChildViewById(rootView, id);
      if (conNoItemDash == null) {
        break missingId;
      }

      id = R.id.conSavedNotes;
      ConstraintLayout conSavedNotes = ViewBindings.findChildViewById(rootView, id);
      if (conSavedNotes == null) {
        break missingId;
      }

      id = R.id.conSelectionDash;
      ConstraintLayout conSelectionDash = ViewBindings.findChildViewById(rootView, id);
      if (conSelectionDash == null) {
        break missingId;
      }

      // The lookup id keeps its underscore while the field below is fabVoiceNotes, so renaming
      // either side has to keep this mapping in step.
      id = R.id.fab_voiceNotes;
      FloatingActionButton fabVoiceNotes = ViewBindings.findChildViewById(rootView, id);
      if (fabVoiceNotes == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewNew;
      ImageView imageViewNew = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNew == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.imgViewArrow;
      ImageView imgViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgViewArrow == null) {
        break missingId;
      }

      id = R.id.imgViewDel;
      ImageView imgViewDel = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDel == null) {
        break missingId;
      }

      id = R.id.recyclerviewNotes;
      // The variable's type fixes the expected class, so a non-RecyclerView under this id throws
      // ClassCastException instead of reaching the missing-id message.
      RecyclerView recyclerviewNotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNotes == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, since several parameters
      // share a type and a swap would still compile.
      return new FragmentSpeakToTextBinding((ConstraintLayout) rootView, binding_adLayout, clHeader,
          clPremium, conHistory, conHomeWork, conNewNotes, conNoItemDash, conSavedNotes,
          conSelectionDash, fabVoiceNotes, icBack, imageView, imageViewNew, imageViewNoData,
          imgViewArrow, imgViewDel, recyclerviewNotes, tvActivityTitle);
    }
    // getResourceName gives the full name of the failed id, so a missing fab_voiceNotes yields a
    // message ending in com.example.speechtotext:id/fab_voiceNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
