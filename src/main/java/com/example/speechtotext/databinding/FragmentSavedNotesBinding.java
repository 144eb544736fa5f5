/*
 * Binds the fragment_saved_notes layout to typed final fields: a RecyclerView, a floating action
 * button, a Lottie animation, the included ad layout and several containers and images. Either
 * inflate overload builds the tree and calls bind. bind looks up ten required children in order
 * and creates the instance only when every one is found. The first one missing stops the process
 * with a NullPointerException naming its resource.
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

public final class FragmentSavedNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplashNativeAdLayoutBinding adLayout;

  /**
   * A LottieAnimationView despite the cl prefix; the view under ID clPremium must be of that type.
   */
  @NonNull
  public final LottieAnimationView clPremium;

  @NonNull
  public final ConstraintLayout conNoItemSaved;

  @NonNull
  public final ConstraintLayout conSavedNotedTop;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  /**
   * Material floating action button, found under ID fab_voiceNotes.
   */
  @NonNull
  public final FloatingActionButton fabVoiceNotes;

  @NonNull
  public final ImageView imageViewNoData;

  @NonNull
  public final ImageView imgBackSaved;

  @NonNull
  public final RecyclerView recyclerviewNotesSaved;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * Private; the root plus ten child references, each already checked by bind.
   */
  private FragmentSavedNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding adLayout, @NonNull LottieAnimationView clPremium,
      @NonNull ConstraintLayout conNoItemSaved, @NonNull ConstraintLayout conSavedNotedTop,
      @NonNull ConstraintLayout constraintLayout8, @NonNull FloatingActionButton fabVoiceNotes,
      @NonNull ImageView imageViewNoData, @NonNull ImageView imgBackSaved,
      @NonNull RecyclerView recyclerviewNotesSaved, @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.clPremium = clPremium;
    this.conNoItemSaved = conNoItemSaved;
    this.conSavedNotedTop = conSavedNotedTop;
    this.constraintLayout8 = constraintLayout8;
    this.fabVoiceNotes = fabVoiceNotes;
    this.imageViewNoData = imageViewNoData;
    this.imgBackSaved = imgBackSaved;
    this.recyclerviewNotesSaved = recyclerviewNotesSaved;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the lines below, so attachToParent true requires a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_saved_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adLayout;
      // null here means no view with this ID exists under the root; the break skips every later
      // lookup.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      SplashNativeAdLayoutBinding binding_adLayout = SplashNativeAdLayoutBinding.bind(adLayout);

      id = R.id.clPremium;
      LottieAnimationView clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.conNoItemSaved;
      ConstraintLayout conNoItemSaved = ViewBindings.findChildViewById(rootView, id);
      if (conNoItemSaved == null) {
        break missingId;
      }

      id = R.id.conSavedNotedTop;
      ConstraintLayout conSavedNotedTop = ViewBindings.findChildViewById(rootView, id);
      if (conSavedNotedTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      // The ID is fab_voiceNotes; the field drops the underscore, so lookups follow the resource
      // name.
      id = R.id.fab_voiceNotes;
      FloatingActionButton fabVoiceNotes = ViewBindings.findChildViewById(rootView, id);
      if (fabVoiceNotes == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.imgBackSaved;
      ImageView imgBackSaved = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSaved == null) {
        break missingId;
      }

      id = R.id.recyclerviewNotesSaved;
      RecyclerView recyclerviewNotesSaved = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNotesSaved == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException even when
      // all children were found.
      return new FragmentSavedNotesBinding((ConstraintLayout) rootView, binding_adLayout, clPremium,
          conNoItemSaved, conSavedNotedTop, constraintLayout8, fabVoiceNotes, imageViewNoData,
          imgBackSaved, recyclerviewNotesSaved, tvActivityTitle);
    }
    // id still holds the failing lookup. For example, with recyclerviewNotesSaved missing, id is
    // R.id.recyclerviewNotesSaved and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
