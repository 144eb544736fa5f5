/*
 * Binds mood_dialog, a ConstraintLayout root with two inner ConstraintLayouts, a Guideline, a
 * LottieAnimationView, a RadioGroup with two RadioButtons and several TextViews. The inflate
 * overloads inflate the layout and pass it to bind, adding it to a parent first only when
 * requested. bind resolves the thirteen children one by one in a fixed order and returns a binding
 * holding them all. If any child is absent it stops at that child and throws a
 * NullPointerException with that id's resource name, so a single missing view makes the whole
 * binding unavailable.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

/**
 * Every public field is final and non-null once construction succeeds, since bind only reaches the
 * constructor after all thirteen lookups have found a view.
 */
public final class MoodDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conRadio;

  @NonNull
  public final ConstraintLayout conSelectionDel;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final LottieAnimationView imgLockMood;

  @NonNull
  public final TextView modeHeading;

  @NonNull
  public final RadioButton radioContinuous;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioStandard;

  @NonNull
  public final TextView tvCont;

  @NonNull
  public final TextView tvContRemain;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSaveCancel;

  @NonNull
  public final TextView tvStand;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found in the
   * tree.
   */
  private MoodDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRadio, @NonNull ConstraintLayout conSelectionDel,
      @NonNull Guideline guideCenter, @NonNull LottieAnimationView imgLockMood,
      @NonNull TextView modeHeading, @NonNull RadioButton radioContinuous,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioStandard, @NonNull TextView tvCont,
      @NonNull TextView tvContRemain, @NonNull TextView tvOk, @NonNull TextView tvSaveCancel,
      @NonNull TextView tvStand) {
    this.rootView = rootView;
    this.conRadio = conRadio;
    this.conSelectionDel = conSelectionDel;
    this.guideCenter = guideCenter;
    this.imgLockMood = imgLockMood;
    this.modeHeading = modeHeading;
    this.radioContinuous = radioContinuous;
    this.radioGroup = radioGroup;
    this.radioStandard = radioStandard;
    this.tvCont = tvCont;
    this.tvContRemain = tvContRemain;
    this.tvOk = tvOk;
    this.tvSaveCancel = tvSaveCancel;
    this.tvStand = tvStand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root reaches bind. Attaching, when asked, is done by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.mood_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to report it.
    int id;
    // id is reassigned before each lookup, so after a break it names the failing view. For
    // example, if guideCenter is missing, conRadio and conSelectionDel are found but discarded and
    // the message names guideCenter.
    missingId: {
      id = R.id.conRadio;
      ConstraintLayout conRadio = ViewBindings.findChildViewById(rootView, id);
      if (conRadio == null) {
        break missingId;
      }

      id = R.id.conSelectionDel;
      ConstraintLayout conSelectionDel = ViewBindings.findChildViewById(rootView, id);
      if (conSelectionDel == null) {
        break missingId;
      }

      // A Guideline is found by id like any other child, so it must exist in the layout for the
      // binding to succeed.
      id = R.id.guideCenter;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.imgLockMood;
      LottieAnimationView imgLockMood = ViewBindings.findChildViewById(rootView, id);
      if (imgLockMood == null) {
        break missingId;
      }

      id = R.id.modeHeading;
      TextView modeHeading = ViewBindings.findChildViewById(rootView, id);
      if (modeHeading == null) {
        break missingId;
      }

      id = R.id.radioContinuous;
      RadioButton radioContinuous = ViewBindings.findChildViewById(rootView, id);
      if (radioContinuous == null) {
        break missingId;
      }

      // The radio buttons are looked up separately from radioGroup. The lookup searches all
      // descendants of the root, so they can sit inside the group.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioStandard;
      // Looked up after radioGroup, so a missing group is reported before a missing radioStandard.
      RadioButton radioStandard = ViewBindings.findChildViewById(rootView, id);
      if (radioStandard == null) {
        break missingId;
      }

      id = R.id.tvCont;
      TextView tvCont = ViewBindings.findChildViewById(rootView, id);
      if (tvCont == null) {
        break missingId;
      }

      id = R.id.tvContRemain;
      TextView tvContRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvContRemain == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvSaveCancel;
      TextView tvSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCancel == null) {
        break missingId;
      }

      id = R.id.tvStand;
      TextView tvStand = ViewBindings.findChildViewById(rootView, id);
      if (tvStand == null) {
        break missingId;
      }

      // Constructor argument order must match the parameter list. Swapping two views of the same
      // type, such as two TextViews, would compile and silently mix up the fields.
      return new MoodDialogBinding((ConstraintLayout) rootView, conRadio, conSelectionDel,
          guideCenter, imgLockMood, modeHeading, radioContinuous, radioGroup, radioStandard, tvCont,
          tvContRemain, tvOk, tvSaveCancel, tvStand);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
