/*
 * Maps the fragment_save_recording layout onto typed final fields: a recycler list, a progress
 * bar, a Lottie animation, a card and the included ad layout, among others. inflate creates the
 * view tree and passes its root to bind. bind finds each of the fourteen required children in a
 * fixed order and builds the instance only when all are present. The first missing child ends the
 * search with a NullPointerException that carries its resource name.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSaveRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included ad layout, so its own views are reached through this nested object.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding adLayout;

  @NonNull
  public final ConstraintLayout clCreateRecoding;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clNoSavedItem;

  /**
   * Typed as LottieAnimationView despite its cl prefix, so the view under ID clPremium must be a
   * LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView clPremium;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icCreateRecoding;

  @NonNull
  public final ImageView icImgHomeSaveItems;

  /**
   * A card from the Material Components library; the view with this ID must be a MaterialCardView
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecorderHistory;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvCreateRecoding;

  @NonNull
  public final TextView tvImgHomeSaveItems;

  /**
   * Private; takes the root and fourteen child references, all null-checked by bind before the
   * call.
   */
  private FragmentSaveRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding adLayout,
      @NonNull ConstraintLayout clCreateRecoding, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clNoSavedItem, @NonNull LottieAnimationView clPremium,
      @NonNull ImageView icBack, @NonNull ImageView icCreateRecoding,
      @NonNull ImageView icImgHomeSaveItems, @NonNull MaterialCardView materialCardView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRecorderHistory,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvCreateRecoding,
      @NonNull TextView tvImgHomeSaveItems) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.clCreateRecoding = clCreateRecoding;
    this.clHeader = clHeader;
    this.clNoSavedItem = clNoSavedItem;
    this.clPremium = clPremium;
    this.icBack = icBack;
    this.icCreateRecoding = icCreateRecoding;
    this.icImgHomeSaveItems = icImgHomeSaveItems;
    this.materialCardView = materialCardView;
    this.progressBar = progressBar;
    this.rvRecorderHistory = rvRecorderHistory;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCreateRecoding = tvCreateRecoding;
    this.tvImgHomeSaveItems = tvImgHomeSaveItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_save_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveRecordingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break leaves this block early and skips construction, going to the error path after it.
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The ad layout is bound first, before the other lookups, so any failure inside that nested
      // bind surfaces ahead of the other views' checks.
      SplashNativeAdLayoutBinding binding_adLayout = SplashNativeAdLayoutBinding.bind(adLayout);

      id = R.id.clCreateRecoding;
      ConstraintLayout clCreateRecoding = ViewBindings.findChildViewById(rootView, id);
      if (clCreateRecoding == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // The ID is cl_NoSavedItem with an underscore, while the field drops it; lookups must match
      // the resource name, not the field.
      id = R.id.cl_NoSavedItem;
      ConstraintLayout clNoSavedItem = ViewBindings.findChildViewById(rootView, id);
      if (clNoSavedItem == null) {
        break missingId;
      }

      id = R.id.clPremium;
      // findChildViewById is generic, so assigning to a LottieAnimationView throws
      // ClassCastException if the view with this ID is another class.
      LottieAnimationView clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icCreateRecoding;
      ImageView icCreateRecoding = ViewBindings.findChildViewById(rootView, id);
      if (icCreateRecoding == null) {
        break missingId;
      }

      // The resource name ic_img_home_saveItems mixes underscores and camel case; the field is its
      // camel-case form.
      id = R.id.ic_img_home_saveItems;
      ImageView icImgHomeSaveItems = ViewBindings.findChildViewById(rootView, id);
      if (icImgHomeSaveItems == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rv_recorder_history becomes the field rvRecorderHistory.
      id = R.id.rv_recorder_history;
      RecyclerView rvRecorderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvRecorderHistory == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvCreateRecoding;
      TextView tvCreateRecoding = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRecoding == null) {
        break missingId;
      }

      // Last check, so this view is named in the error only if every earlier lookup succeeded.
      id = R.id.tv_img_home_saveItems;
      TextView tvImgHomeSaveItems = ViewBindings.findChildViewById(rootView, id);
      if (tvImgHomeSaveItems == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new FragmentSaveRecordingBinding((ConstraintLayout) rootView, binding_adLayout,
          clCreateRecoding, clHeader, clNoSavedItem, clPremium, icBack, icCreateRecoding,
          icImgHomeSaveItems, materialCardView, progressBar, rvRecorderHistory, tvActivityTitle,
          tvCreateRecoding, tvImgHomeSaveItems);
    }
    // id still holds the failing lookup. For example, with progressBar missing, id is
    // R.id.progressBar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
