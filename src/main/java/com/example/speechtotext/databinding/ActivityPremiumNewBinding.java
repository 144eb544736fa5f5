/*
 * Holds typed references to the views of the activity_premium_new layout, so callers read fields
 * instead of looking views up by id. Control enters through either inflate overload, which
 * inflates the layout and hands the new root to bind; bind can also be called directly on a root
 * that is already inflated. bind looks up every required view by id in a fixed order and passes
 * the results to the private constructor, so an instance exists only when all of them were found.
 * If any is missing, no binding is built and a NullPointerException naming that view's resource id
 * is thrown.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

/**
 * All fields are final and set once in the constructor, so a binding never changes which views it
 * points to after bind returns it.
 */
public final class ActivityPremiumNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name matches its id in camel case, e.g. id animation_view_pro becomes
   * animationViewPro and btn_subscribe becomes btnSubscribe.
   */
  @NonNull
  public final LottieAnimationView animationViewPro;

  /**
   * The declared type must match the element in the layout, because the lookup result is cast to
   * this type on assignment in bind and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final ImageFilterView btnSubscribe;

  @NonNull
  public final ConstraintLayout conAD;

  @NonNull
  public final ConstraintLayout conCs;

  @NonNull
  public final ConstraintLayout conEnjoy;

  @NonNull
  public final ConstraintLayout conHL;

  @NonNull
  public final ConstraintLayout conLA;

  @NonNull
  public final ConstraintLayout conM;

  @NonNull
  public final ConstraintLayout conOfferDetails;

  @NonNull
  public final ConstraintLayout conSettingMainPro;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * A Guideline only positions other views and draws nothing, but bind still treats it as required
   * and throws if its id is absent.
   */
  @NonNull
  public final Guideline guideMain;

  @NonNull
  public final ImageView imgAD;

  @NonNull
  public final ImageView imgCs;

  @NonNull
  public final ImageView imgEnjoy;

  @NonNull
  public final ImageView imgHL;

  @NonNull
  public final ImageView imgLA;

  @NonNull
  public final ImageView imgM;

  @NonNull
  public final ImageView imgTick1;

  @NonNull
  public final ImageView imgTick2;

  @NonNull
  public final ImageView imgTick3;

  @NonNull
  public final ImageView imgTick4;

  @NonNull
  public final ImageView imgTick5;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView ivF;

  @NonNull
  public final ImageView ivProCross;

  @NonNull
  public final ImageView ivpro;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The monthly, weekly and yearly containers and their text views are each looked up
   * independently, so removing any one of them from the layout makes bind throw rather than
   * leaving a null field.
   */
  @NonNull
  public final ConstraintLayout monthlyConstraint;

  @NonNull
  public final TextView monthlyText;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvMonthlyDesc;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWeeklyDesc;

  @NonNull
  public final TextView tvWeeklyPrice;

  @NonNull
  public final TextView tvYearlyDesc;

  @NonNull
  public final TextView tvyearlyPrice;

  @NonNull
  public final ConstraintLayout weeklyConstraint;

  @NonNull
  public final TextView weeklyText;

  @NonNull
  public final ConstraintLayout yearlyConstraint;

  @NonNull
  public final TextView yearlyText;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is what makes the NonNull
   * annotations hold. Many parameters share a type, so swapping two same-typed arguments in bind's
   * call would still compile but bind the wrong views.
   */
  private ActivityPremiumNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewPro, @NonNull ImageFilterView btnSubscribe,
      @NonNull ConstraintLayout conAD, @NonNull ConstraintLayout conCs,
      @NonNull ConstraintLayout conEnjoy, @NonNull ConstraintLayout conHL,
      @NonNull ConstraintLayout conLA, @NonNull ConstraintLayout conM,
      @NonNull ConstraintLayout conOfferDetails, @NonNull ConstraintLayout conSettingMainPro,
      @NonNull ConstraintLayout constraintLayout5, @NonNull Guideline guideMain,
      @NonNull ImageView imgAD, @NonNull ImageView imgCs, @NonNull ImageView imgEnjoy,
      @NonNull ImageView imgHL, @NonNull ImageView imgLA, @NonNull ImageView imgM,
      @NonNull ImageView imgTick1, @NonNull ImageView imgTick2, @NonNull ImageView imgTick3,
      @NonNull ImageView imgTick4, @NonNull ImageView imgTick5, @NonNull ImageView imgTop,
      @NonNull ImageView ivF, @NonNull ImageView ivProCross, @NonNull ImageView ivpro,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout monthlyConstraint,
      @NonNull TextView monthlyText, @NonNull TextView tvDetails, @NonNull TextView tvFree,
      @NonNull TextView tvMonthlyDesc, @NonNull TextView tvMonthlyPrice, @NonNull TextView tvSelect,
      @NonNull TextView tvSub, @NonNull TextView tvTop, @NonNull TextView tvWeeklyDesc,
      @NonNull TextView tvWeeklyPrice, @NonNull TextView tvYearlyDesc,
      @NonNull TextView tvyearlyPrice, @NonNull ConstraintLayout weeklyConstraint,
      @NonNull TextView weeklyText, @NonNull ConstraintLayout yearlyConstraint,
      @NonNull TextView yearlyText) {
    this.rootView = rootView;
    this.animationViewPro = animationViewPro;
    this.btnSubscribe = btnSubscribe;
    this.conAD = conAD;
    this.conCs = conCs;
    this.conEnjoy = conEnjoy;
    this.conHL = conHL;
    this.conLA = conLA;
    this.conM = conM;
    this.conOfferDetails = conOfferDetails;
    this.conSettingMainPro = conSettingMainPro;
    this.constraintLayout5 = constraintLayout5;
    this.guideMain = guideMain;
    this.imgAD = imgAD;
    this.imgCs = imgCs;
    this.imgEnjoy = imgEnjoy;
    this.imgHL = imgHL;
    this.imgLA = imgLA;
    this.imgM = imgM;
    this.imgTick1 = imgTick1;
    this.imgTick2 = imgTick2;
    this.imgTick3 = imgTick3;
    this.imgTick4 = imgTick4;
    this.imgTick5 = imgTick5;
    this.imgTop = imgTop;
    this.ivF = ivF;
    this.ivProCross = ivProCross;
    this.ivpro = ivpro;
    this.linearLayout = linearLayout;
    this.monthlyConstraint = monthlyConstraint;
    this.monthlyText = monthlyText;
    this.tvDetails = tvDetails;
    this.tvFree = tvFree;
    this.tvMonthlyDesc = tvMonthlyDesc;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvSelect = tvSelect;
    this.tvSub = tvSub;
    this.tvTop = tvTop;
    this.tvWeeklyDesc = tvWeeklyDesc;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.tvYearlyDesc = tvYearlyDesc;
    this.tvyearlyPrice = tvyearlyPrice;
    this.weeklyConstraint = weeklyConstraint;
    this.weeklyText = weeklyText;
    this.yearlyConstraint = yearlyConstraint;
    this.yearlyText = yearlyText;
  }

  /**
   * Returning ConstraintLayout instead of ViewBinding's View is a covariant override, so callers
   * get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityPremiumNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; with a null parent the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityPremiumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent without attaching it. This way the call returns the layout root itself,
    // which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_premium_new, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and before bind runs, so a lookup failure in bind
      // still leaves the root added to the parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a fresh inflation goes through the same checks as a direct
    // bind call.
    return bind(root);
  }

  /**
   * Only views below rootView are searched. rootView must be a ConstraintLayout, but that cast is
   * checked only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityPremiumNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block and is reported.
    int id;
    // The successful path returns from inside this labeled block, so the code after the block runs
    // only when a break left it early.
    missingId: {
      // id is assigned before each lookup, so when a break fires it still holds the id of the view
      // that was not found.
      id = R.id.animation_view_pro;
      // findChildViewById returns null when no descendant of the root has this id; the generic
      // result takes the declared type of the variable it is assigned to.
      LottieAnimationView animationViewPro = ViewBindings.findChildViewById(rootView, id);
      if (animationViewPro == null) {
        break missingId;
      }

      // Example: if btn_subscribe is absent, the animation view already found is discarded, id
      // still equals R.id.btn_subscribe, and the exception message ends with that id's full
      // resource name in package:id/btn_subscribe form.
      id = R.id.btn_subscribe;
      ImageFilterView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.conAD;
      ConstraintLayout conAD = ViewBindings.findChildViewById(rootView, id);
      if (conAD == null) {
        break missingId;
      }

      id = R.id.conCs;
      ConstraintLayout conCs = ViewBindings.findChildViewById(rootView, id);
      if (conCs == null) {
        break missingId;
      }

      id = R.id.conEnjoy;
      ConstraintLayout conEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (conEnjoy == null) {
        break missingId;
      }

      id = R.id.conHL;
      ConstraintLayout conHL = ViewBindings.findChildViewById(rootView, id);
      if (conHL == null) {
        break missingId;
      }

      id = R.id.conLA;
      ConstraintLayout conLA = ViewBindings.findChildViewById(rootView, id);
      if (conLA == null) {
        break missingId;
      }

      id = R.id.conM;
      ConstraintLayout conM = ViewBindings.findChildViewById(rootView, id);
      if (conM == null) {
        break missingId;
      }

      id = R.id.conOfferDetails;
      ConstraintLayout conOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (conOfferDetails == null) {
        break missingId;
      }

      id = R.id.conSettingMainPro;
      ConstraintLayout conSettingMainPro = ViewBindings.findChildViewById(rootView, id);
      if (conSettingMainPro == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.guideMain;
      Guideline guideMain = ViewBindings.findChildViewById(rootView, id);
      if (guideMain == null) {
        break missingId;
      }

      id = R.id.imgAD;
      ImageView imgAD = ViewBindings.findChildViewById(rootView, id);
      if (imgAD == null) {
        break missingId;
      }

      id = R.id.imgCs;
      ImageView imgCs = ViewBindings.findChildViewById(rootView, id);
      if (imgCs == null) {
        break missingId;
      }

      id = R.id.imgEnjoy;
      ImageView imgEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (imgEnjoy == null) {
        break missingId;
      }

      id = R.id.imgHL;
      ImageView imgHL = ViewBindings.findChildViewById(rootView, id);
      if (imgHL == null) {
        break missingId;
      }

      id = R.id.imgLA;
      ImageView imgLA = ViewBindings.findChildViewById(rootView, id);
      if (imgLA == null) {
        break missingId;
      }

      id = R.id.imgM;
      ImageView imgM = ViewBindings.findChildViewById(rootView, id);
      if (imgM == null) {
        break missingId;
      }

      // The five tick images are checked one by one like every other view; a layout that drops any
      // of them fails here even if the rest are present.
      id = R.id.imgTick1;
      ImageView imgTick1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTick1 == null) {
        break missingId;
      }

      id = R.id.imgTick2;
      ImageView imgTick2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTick2 == null) {
        break missingId;
      }

      id = R.id.imgTick3;
      ImageView imgTick3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTick3 == null) {
        break missingId;
      }

      id = R.id.imgTick4;
      ImageView imgTick4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTick4 == null) {
        break missingId;
      }

      id = R.id.imgTick5;
      ImageView imgTick5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTick5 == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.ivF;
      ImageView ivF = ViewBindings.findChildViewById(rootView, id);
      if (ivF == null) {
        break missingId;
      }

      id = R.id.ivProCross;
      ImageView ivProCross = ViewBindings.findChildViewById(rootView, id);
      if (ivProCross == null) {
        break missingId;
      }

      id = R.id.ivpro;
      ImageView ivpro = ViewBindings.findChildViewById(rootView, id);
      if (ivpro == null) {
        break missingId;
      }

      // The field holds whatever view carries this id. If the layout gives the id to a view that
      // is not a LinearLayout, this assignment throws ClassCastException instead of reporting a
      // missing view.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.monthlyConstraint;
      ConstraintLayout monthlyConstraint = ViewBindings.findChildViewById(rootView, id);
      if (monthlyConstraint == null) {
        break missingId;
      }

      id = R.id.monthlyText;
      TextView monthlyText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyText == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvMonthlyDesc;
      TextView tvMonthlyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyDesc == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvWeeklyDesc;
      TextView tvWeeklyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyDesc == null) {
        break missingId;
      }

      id = R.id.tvWeeklyPrice;
      TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      id = R.id.tvYearlyDesc;
      TextView tvYearlyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyDesc == null) {
        break missingId;
      }

      id = R.id.tvyearlyPrice;
      TextView tvyearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvyearlyPrice == null) {
        break missingId;
      }

      id = R.id.weeklyConstraint;
      ConstraintLayout weeklyConstraint = ViewBindings.findChildViewById(rootView, id);
      if (weeklyConstraint == null) {
        break missingId;
      }

      id = R.id.weeklyText;
      TextView weeklyText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyText == null) {
        break missingId;
      }

      id = R.id.yearlyConstraint;
      ConstraintLayout yearlyConstraint = ViewBindings.findChildViewById(rootView, id);
      if (yearlyConstraint == null) {
        break missingId;
      }

      id = R.id.yearlyText;
      TextView yearlyText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyText == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a ConstraintLayout. The
      // argument order must match the constructor's parameter order exactly.
      return new ActivityPremiumNewBinding((ConstraintLayout) rootView, animationViewPro,
          btnSubscribe, conAD, conCs, conEnjoy, conHL, conLA, conM, conOfferDetails,
          conSettingMainPro, constraintLayout5, guideMain, imgAD, imgCs, imgEnjoy, imgHL, imgLA,
          imgM, imgTick1, imgTick2, imgTick3, imgTick4, imgTick5, imgTop, ivF, ivProCross, ivpro,
          linearLayout, monthlyConstraint, monthlyText, tvDetails, tvFree, tvMonthlyDesc,
          tvMonthlyPrice, tvSelect, tvSub, tvTop, tvWeeklyDesc, tvWeeklyPrice, tvYearlyDesc,
          tvyearlyPrice, weeklyConstraint, weeklyText, yearlyConstraint, yearlyText);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into a
    // readable name, so the message identifies the layout element instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore never receive a partly filled binding or null. A layout that lacks any
    // required view fails here with NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
