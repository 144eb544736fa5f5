/*
 * Binds the fragment_translate_voice layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and then hands the root to bind. bind looks up
 * each required child by id and casts it to its declared class. The private constructor runs only
 * after every lookup has succeeded, so an instance never holds a null field. The first id that is
 * not found ends binding with a NullPointerException naming that id, and the included adLayout
 * view is wrapped in its own SplashNativeAdLayoutBinding.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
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
 * Holds one final reference per required view. Instances come only from bind, so every field is
 * set once and never reassigned.
 */
public final class FragmentTranslateVoiceBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot. bind casts it to ConstraintLayout, so a root of
   * any other class throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a raw view but the binding of the included ad layout, built in bind from the view
   * found under R.id.adLayout.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding adLayout;

  @NonNull
  public final ConstraintLayout clCopy;

  @NonNull
  public final ConstraintLayout clOutputSpinner;

  /**
   * Declared as a LottieAnimationView, so the view under this id must be that class or a subclass;
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView clPremium;

  @NonNull
  public final MaterialCardView conParent;

  @NonNull
  public final ConstraintLayout conStartVoice;

  @NonNull
  public final ConstraintLayout conTransOne;

  @NonNull
  public final ConstraintLayout conTransTextMain;

  @NonNull
  public final ConstraintLayout conTranslated;

  @NonNull
  public final ConstraintLayout conTranslatedOne;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView icPlayerBg;

  @NonNull
  public final ImageView icRecordingBgNew;

  @NonNull
  public final ImageView icSpinnerArrowDown;

  @NonNull
  public final ImageView icSpinnerArrowUp;

  @NonNull
  public final ImageView imgBackTv;

  @NonNull
  public final ImageView imgCopyT;

  @NonNull
  public final ImageView imgCopyTranslated;

  @NonNull
  public final ImageView imgDelVoice;

  @NonNull
  public final ImageView imgListenTrans;

  @NonNull
  public final ImageView imgListenTransIst;

  @NonNull
  public final ImageView imgShareT;

  @NonNull
  public final ImageView imgShareTranslated;

  @NonNull
  public final ImageView imgVolUpT;

  @NonNull
  public final ImageView imgVolUpTranslated;

  @NonNull
  public final ConstraintLayout inputSpinner;

  @NonNull
  public final ImageView ivInvertVoice;

  /**
   * Typed as plain View, so a view of any class under line1 or line2 is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerTranslated;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvLanToBe;

  @NonNull
  public final TextView tvLanToBeTranslated;

  @NonNull
  public final TextView tvTapMic;

  @NonNull
  public final TextView tvToBeTrans;

  @NonNull
  public final TextView tvToBeTranslated;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument list at the call below
   * must keep this exact order, because many parameters share a type and a swap would still
   * compile but wire the wrong view to a field.
   */
  private FragmentTranslateVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding adLayout, @NonNull ConstraintLayout clCopy,
      @NonNull ConstraintLayout clOutputSpinner, @NonNull LottieAnimationView clPremium,
      @NonNull MaterialCardView conParent, @NonNull ConstraintLayout conStartVoice,
      @NonNull ConstraintLayout conTransOne, @NonNull ConstraintLayout conTransTextMain,
      @NonNull ConstraintLayout conTranslated, @NonNull ConstraintLayout conTranslatedOne,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ImageView icPlayerBg, @NonNull ImageView icRecordingBgNew,
      @NonNull ImageView icSpinnerArrowDown, @NonNull ImageView icSpinnerArrowUp,
      @NonNull ImageView imgBackTv, @NonNull ImageView imgCopyT,
      @NonNull ImageView imgCopyTranslated, @NonNull ImageView imgDelVoice,
      @NonNull ImageView imgListenTrans, @NonNull ImageView imgListenTransIst,
      @NonNull ImageView imgShareT, @NonNull ImageView imgShareTranslated,
      @NonNull ImageView imgVolUpT, @NonNull ImageView imgVolUpTranslated,
      @NonNull ConstraintLayout inputSpinner, @NonNull ImageView ivInvertVoice,
      @NonNull View line1, @NonNull View line2, @NonNull ScrollView scrollView2,
      @NonNull Spinner spinner, @NonNull Spinner spinnerTranslated, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvLanToBe, @NonNull TextView tvLanToBeTranslated,
      @NonNull TextView tvTapMic, @NonNull TextView tvToBeTrans, @NonNull TextView tvToBeTranslated) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.clCopy = clCopy;
    this.clOutputSpinner = clOutputSpinner;
    this.clPremium = clPremium;
    this.conParent = conParent;
    this.conStartVoice = conStartVoice;
    this.conTransOne = conTransOne;
    this.conTransTextMain = conTransTextMain;
    this.conTranslated = conTranslated;
    this.conTranslatedOne = conTranslatedOne;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout8 = constraintLayout8;
    this.icPlayerBg = icPlayerBg;
    this.icRecordingBgNew = icRecordingBgNew;
    this.icSpinnerArrowDown = icSpinnerArrowDown;
    this.icSpinnerArrowUp = icSpinnerArrowUp;
    this.imgBackTv = imgBackTv;
    this.imgCopyT = imgCopyT;
    this.imgCopyTranslated = imgCopyTranslated;
    this.imgDelVoice = imgDelVoice;
    this.imgListenTrans = imgListenTrans;
    this.imgListenTransIst = imgListenTransIst;
    this.imgShareT = imgShareT;
    this.imgShareTranslated = imgShareTranslated;
    this.imgVolUpT = imgVolUpT;
    this.imgVolUpTranslated = imgVolUpTranslated;
    this.inputSpinner = inputSpinner;
    this.ivInvertVoice = ivInvertVoice;
    this.line1 = line1;
    this.line2 = line2;
    this.scrollView2 = scrollView2;
    this.spinner = spinner;
    this.spinnerTranslated = spinnerTranslated;
    this.tvActivityTitle = tvActivityTitle;
    this.tvLanToBe = tvLanToBe;
    this.tvLanToBeTranslated = tvLanToBeTranslated;
    this.tvTapMic = tvTapMic;
    this.tvToBeTrans = tvToBeTrans;
    this.tvToBeTranslated = tvToBeTranslated;
  }

  /**
   * Returns the very view that was passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent the inflater builds no layout params for the
   * root, so the root's layout_ attributes from the XML take no effect until a container assigns
   * params of its own.
   */
  @NonNull
  public static FragmentTranslateVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent still
    // supplies layout params for the root, and the inflater returns the new root itself rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_translate_voice, parent, false);
    // Attaching is done by hand instead. A true flag with a null parent throws
    // NullPointerException here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required id among rootView's descendants in a fixed order, the same order as the
   * fields, and either returns a fully populated binding or throws. For example, if both imgCopyT
   * and tvTapMic are absent, only imgCopyT is reported, because its lookup comes first and breaks
   * out of the block.
   */
  @NonNull
  public static FragmentTranslateVoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // The block can only end in its return or in a break, so every break lands on the error code
    // below with id still holding the id that failed.
    missingId: {
      // id is reassigned just before each lookup and nowhere else, which keeps it pointing at the
      // failed id when a break happens.
      id = R.id.adLayout;
      // Fetched as a plain View because it is only passed on to the nested binding, not stored.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The included layout is bound at once, before the remaining lookups, so anything that
      // nested bind does happens before any later id here is checked.
      SplashNativeAdLayoutBinding binding_adLayout = SplashNativeAdLayoutBinding.bind(adLayout);
      id = R.id.clCopy;
      // findChildViewById is generic, so its result is cast to the variable's declared type. A
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-id path.
      ConstraintLayout clCopy = ViewBindings.findChildViewById(rootView, id);
      if (clCopy == null) {
        break missingId;
      }

      id = R.id.clOutputSpinner;
      ConstraintLayout clOutputSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clOutputSpinner == null) {
        break missingId;
      }

      id = R.id.clPremium;
      LottieAnimationView clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.conParent;
      MaterialCardView conParent = ViewBindings.findChildViewById(rootView, id);
      if (conParent == null) {
        break missingId;
      }

      id = R.id.conStartVoice;
      ConstraintLayout conStartVoice = ViewBindings.findChildViewById(rootView, id);
      if (conStartVoice == null) {
        break missingId;
      }

      id = R.id.conTransOne;
      ConstraintLayout conTransOne = ViewBindings.findChildViewById(rootView, id);
      if (conTransOne == null) {
        break missingId;
      }

      id = R.id.conTransTextMain;
      ConstraintLayout conTransTextMain = ViewBindings.findChildViewById(rootView, id);
      if (conTransTextMain == null) {
        break missingId;
      }

      id = R.id.conTranslated;
      ConstraintLayout conTranslated = ViewBindings.findChildViewById(rootView, id);
      if (conTranslated == null) {
        break missingId;
      }

      id = R.id.conTranslatedOne;
      ConstraintLayout conTranslatedOne = ViewBindings.findChildViewById(rootView, id);
      if (conTranslatedOne == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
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

      id = R.id.icSpinnerArrowDown;
      ImageView icSpinnerArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (icSpinnerArrowDown == null) {
        break missingId;
      }

      id = R.id.icSpinnerArrowUp;
      ImageView icSpinnerArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (icSpinnerArrowUp == null) {
        break missingId;
      }

      id = R.id.imgBackTv;
      ImageView imgBackTv = ViewBindings.findChildViewById(rootView, id);
      if (imgBackTv == null) {
        break missingId;
      }

      id = R.id.imgCopyT;
      ImageView imgCopyT = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyT == null) {
        break missingId;
      }

      id = R.id.imgCopyTranslated;
      ImageView imgCopyTranslated = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyTranslated == null) {
        break missingId;
      }

      id = R.id.imgDelVoice;
      ImageView imgDelVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgDelVoice == null) {
        break missingId;
      }

      id = R.id.imgListenTrans;
      ImageView imgListenTrans = ViewBindings.findChildViewById(rootView, id);
      if (imgListenTrans == null) {
        break missingId;
      }

      id = R.id.imgListenTransIst;
      ImageView imgListenTransIst = ViewBindings.findChildViewById(rootView, id);
      if (imgListenTransIst == null) {
        break missingId;
      }

      id = R.id.imgShareT;
      ImageView imgShareT = ViewBindings.findChildViewById(rootView, id);
      if (imgShareT == null) {
        break missingId;
      }

      id = R.id.imgShareTranslated;
      ImageView imgShareTranslated = ViewBindings.findChildViewById(rootView, id);
      if (imgShareTranslated == null) {
        break missingId;
      }

      id = R.id.imgVolUpT;
      ImageView imgVolUpT = ViewBindings.findChildViewById(rootView, id);
      if (imgVolUpT == null) {
        break missingId;
      }

      id = R.id.imgVolUpTranslated;
      ImageView imgVolUpTranslated = ViewBindings.findChildViewById(rootView, id);
      if (imgVolUpTranslated == null) {
        break missingId;
      }

      id = R.id.inputSpinner;
      ConstraintLayout inputSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inputSpinner == null) {
        break missingId;
      }

      id = R.id.ivInvertVoice;
      ImageView ivInvertVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivInvertVoice == null) {
        break missingId;
      }

      // The null check still matters even though no cast can fail, because the id must exist in
      // the layout.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerTranslated;
      Spinner spinnerTranslated = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTranslated == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvLanToBe;
      TextView tvLanToBe = ViewBindings.findChildViewById(rootView, id);
      if (tvLanToBe == null) {
        break missingId;
      }

      id = R.id.tvLanToBeTranslated;
      TextView tvLanToBeTranslated = ViewBindings.findChildViewById(rootView, id);
      if (tvLanToBeTranslated == null) {
        break missingId;
      }

      id = R.id.tvTapMic;
      TextView tvTapMic = ViewBindings.findChildViewById(rootView, id);
      if (tvTapMic == null) {
        break missingId;
      }

      id = R.id.tvToBeTrans;
      TextView tvToBeTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeTrans == null) {
        break missingId;
      }

      // This is the last lookup, and only after it passes can the constructor be reached. Adding a
      // field means adding its lookup and null check here and its argument below.
      id = R.id.tvToBeTranslated;
      TextView tvToBeTranslated = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeTranslated == null) {
        break missingId;
      }

      // rootView is cast only now, after every child was found, so a missing child is reported
      // before a wrong root class would be.
      return new FragmentTranslateVoiceBinding((ConstraintLayout) rootView, binding_adLayout,
          clCopy, clOutputSpinner, clPremium, conParent, conStartVoice, conTransOne,
          conTransTextMain, conTranslated, conTranslatedOne, constraintLayout6, constraintLayout8,
          icPlayerBg, icRecordingBgNew, icSpinnerArrowDown, icSpinnerArrowUp, imgBackTv, imgCopyT,
          imgCopyTranslated, imgDelVoice, imgListenTrans, imgListenTransIst, imgShareT,
          imgShareTranslated, imgVolUpT, imgVolUpTranslated, inputSpinner, ivInvertVoice, line1,
          line2, scrollView2, spinner, spinnerTranslated, tvActivityTitle, tvLanToBe,
          tvLanToBeTranslated, tvTapMic, tvToBeTrans, tvToBeTranslated);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers such as inflate never receive
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
