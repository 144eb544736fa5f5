/*
 * Gives typed, final access to every view in the fragment_recording layout, including the included
 * ad layout, a Guideline and a RecorderVisualizer. Inflation goes through inflate, which hands the
 * new root to bind; bind can also be used alone on a view tree that is already inflated. bind
 * checks the eighteen required children one by one in declaration order and creates the instance
 * only if none is null. The first missing one stops the search and is reported by resource name in
 * a NullPointerException. Every field is final and set once, so a binding stays tied to the tree
 * it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;
import com.example.speechtotext.core.visualizer.RecorderVisualizer;

public final class FragmentRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included ad layout, bound from the view with ID adLayout, so its
   * children are reached through it rather than through this class.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding adLayout;

  @NonNull
  public final ConstraintLayout clCross;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icCross;

  /**
   * Filled from the view with ID ic_custom_wave; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final ImageView icCustomWave;

  @NonNull
  public final ImageView icPlayPause;

  @NonNull
  public final ImageView icPlayerBg;

  @NonNull
  public final ImageView icRecordingBgNew;

  @NonNull
  public final ImageView icSave;

  /**
   * A Guideline only positions other views, but bind still requires it, so taking it out of the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvCross;

  @NonNull
  public final TextView tvRecordingTimer;

  @NonNull
  public final TextView tvSave;

  /**
   * Declared as RecorderVisualizer, so a view of another class under ID visualizer fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final RecorderVisualizer visualizer;

  /**
   * Private; receives the root plus eighteen child references, each one already null-checked by
   * bind.
   */
  private FragmentRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding adLayout, @NonNull ConstraintLayout clCross,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSave,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView icBack,
      @NonNull ImageView icCross, @NonNull ImageView icCustomWave, @NonNull ImageView icPlayPause,
      @NonNull ImageView icPlayerBg, @NonNull ImageView icRecordingBgNew,
      @NonNull ImageView icSave, @NonNull Guideline midGuideline,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvCross,
      @NonNull TextView tvRecordingTimer, @NonNull TextView tvSave,
      @NonNull RecorderVisualizer visualizer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.clCross = clCross;
    this.clHeader = clHeader;
    this.clSave = clSave;
    this.constraintLayout6 = constraintLayout6;
    this.icBack = icBack;
    this.icCross = icCross;
    this.icCustomWave = icCustomWave;
    this.icPlayPause = icPlayPause;
    this.icPlayerBg = icPlayerBg;
    this.icRecordingBgNew = icRecordingBgNew;
    this.icSave = icSave;
    this.midGuideline = midGuideline;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCross = tvCross;
    this.tvRecordingTimer = tvRecordingTimer;
    this.tvSave = tvSave;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root carries no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attachToParent is true the root is added by hand
    // on the next lines, so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit: any break skips construction and drops straight to
    // the error path after the block.
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups
      // run.
      SplashNativeAdLayoutBinding binding_adLayout = SplashNativeAdLayoutBinding.bind(adLayout);

      id = R.id.clCross;
      ConstraintLayout clCross = ViewBindings.findChildViewById(rootView, id);
      if (clCross == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clSave;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icCross;
      ImageView icCross = ViewBindings.findChildViewById(rootView, id);
      if (icCross == null) {
        break missingId;
      }

      // The ID spelling uses underscores, unlike most IDs here; the lookup must use the resource
      // name exactly as declared in the layout.
      id = R.id.ic_custom_wave;
      ImageView icCustomWave = ViewBindings.findChildViewById(rootView, id);
      if (icCustomWave == null) {
        break missingId;
      }

      id = R.id.icPlayPause;
      ImageView icPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (icPlayPause == null) {
        break missingId;
      }

      id = R.id.icPlayerBg;
      ImageView icPlayerBg = ViewBindings.findChildViewById(rootView, id);
      if (icPlayerBg == null) {
        break missingId;
      }

      id = R.id.icRecordingBgNew;
      ImageView icRecordingBgNew = ViewBindings.findChildViewById(rootView, id);
      if (icRecordingBgNew == null) {
        break missingId;
      }

      id = R.id.icSave;
      ImageView icSave = ViewBindings.findChildViewById(rootView, id);
      if (icSave == null) {
        break missingId;
      }

      id = R.id.midGuideline;
      // Guideline extends View, so the same generic lookup and null check apply to it.
      Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvCross;
      TextView tvCross = ViewBindings.findChildViewById(rootView, id);
      if (tvCross == null) {
        break missingId;
      }

      id = R.id.tvRecordingTimer;
      TextView tvRecordingTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTimer == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.visualizer;
      // Last lookup, so a missing visualizer is reported only when every earlier view was found.
      RecorderVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new FragmentRecordingBinding((ConstraintLayout) rootView, binding_adLayout, clCross,
          clHeader, clSave, constraintLayout6, icBack, icCross, icCustomWave, icPlayPause, icPlayerBg,
          icRecordingBgNew, icSave, midGuideline, tvActivityTitle, tvCross, tvRecordingTimer, tvSave,
          visualizer);
    }
    // id still holds the lookup that failed. For example, with tvRecordingTimer absent, id is
    // R.id.tvRecordingTimer and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
