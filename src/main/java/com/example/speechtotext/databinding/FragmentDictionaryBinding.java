/*
 * Wraps the dictionary screen's root ConstraintLayout and exposes typed references to its search
 * bar, text input, mic and search icons, two lists, progress bar, empty-state pictures and ad
 * container. Either inflate overload inflates fragment_dictionary and hands the root to bind,
 * which checks each required ID in turn, wraps the ad view in NativeAdLayoutWithoutMediaBinding,
 * and passes everything to the private constructor. A missing view stops bind with an exception
 * naming the first absent ID, so a successful bind means every field is non-null.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentDictionaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityName;

  /**
   * Holds the nested binding for the view whose ID is adLayoutt, spelled as in the layout.
   */
  @NonNull
  public final NativeAdLayoutWithoutMediaBinding adLayoutt;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final ImageView btnBack;

  /**
   * Despite the cl prefix this is a LottieAnimationView, unlike the ConstraintLayout of the same
   * name in the dashboard binding; the type comes from the layout, not the name.
   */
  @NonNull
  public final LottieAnimationView clPremium;

  @NonNull
  public final ConstraintLayout conDictMain;

  @NonNull
  public final LinearLayout constraintAd;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  /**
   * Its layout ID is data_rv; the field name converts it to camelCase.
   */
  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final ImageView emptyIllustration;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAttributes;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final TextView tvEmptyIllustration;

  /**
   * Reachable only from bind, which supplies a looked-up, non-null view for each parameter.
   */
  private FragmentDictionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityName, @NonNull NativeAdLayoutWithoutMediaBinding adLayoutt,
      @NonNull ImageView backgroundImage, @NonNull TextView backgroundText,
      @NonNull ImageView btnBack, @NonNull LottieAnimationView clPremium,
      @NonNull ConstraintLayout conDictMain, @NonNull LinearLayout constraintAd,
      @NonNull ConstraintLayout constraintLayout8, @NonNull RecyclerView dataRv,
      @NonNull ImageView emptyIllustration, @NonNull EditText inputText,
      @NonNull ImageView micButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewAttributes, @NonNull ImageView search,
      @NonNull ConstraintLayout searchBar, @NonNull TextView tvEmptyIllustration) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.adLayoutt = adLayoutt;
    this.backgroundImage = backgroundImage;
    this.backgroundText = backgroundText;
    this.btnBack = btnBack;
    this.clPremium = clPremium;
    this.conDictMain = conDictMain;
    this.constraintAd = constraintAd;
    this.constraintLayout8 = constraintLayout8;
    this.dataRv = dataRv;
    this.emptyIllustration = emptyIllustration;
    this.inputText = inputText;
    this.micButton = micButton;
    this.progressBar = progressBar;
    this.recyclerViewAttributes = recyclerViewAttributes;
    this.search = search;
    this.searchBar = searchBar;
    this.tvEmptyIllustration = tvEmptyIllustration;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout because bind casts it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent-derived layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView below is called on
   * null.
   */
  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent, if given, only
    // provides its layout params here.
    View root = inflater.inflate(R.layout.fragment_dictionary, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind, so bind sees the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all required children beneath rootView and returns the filled binding, or throws if
   * one is missing or rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentDictionaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Normal exit is the return at the end of this block; every failed lookup breaks out to the
    // throw below.
    missingId: {
      // Recording the ID first lets the error message name this view if the lookup returns null.
      id = R.id.activityName;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.adLayoutt;
      View adLayoutt = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutt == null) {
        break missingId;
      }
      // Reached only when the ad view exists, so the nested bind always gets a non-null view.
      NativeAdLayoutWithoutMediaBinding binding_adLayoutt = NativeAdLayoutWithoutMediaBinding.bind(adLayoutt);

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.backgroundText;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clPremium;
      LottieAnimationView clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.conDictMain;
      ConstraintLayout conDictMain = ViewBindings.findChildViewById(rootView, id);
      if (conDictMain == null) {
        break missingId;
      }

      id = R.id.constraintAd;
      LinearLayout constraintAd = ViewBindings.findChildViewById(rootView, id);
      if (constraintAd == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.data_rv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      id = R.id.emptyIllustration;
      ImageView emptyIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emptyIllustration == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.micButton;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewAttributes;
      RecyclerView recyclerViewAttributes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAttributes == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The layout ID search_bar becomes the camelCase field searchBar.
      id = R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvEmptyIllustration;
      TextView tvEmptyIllustration = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyIllustration == null) {
        break missingId;
      }

      // The cast is checked only here, after all child lookups succeed.
      return new FragmentDictionaryBinding((ConstraintLayout) rootView, activityName,
          binding_adLayoutt, backgroundImage, backgroundText, btnBack, clPremium, conDictMain,
          constraintAd, constraintLayout8, dataRv, emptyIllustration, inputText, micButton,
          progressBar, recyclerViewAttributes, search, searchBar, tvEmptyIllustration);
    }
    // Turns the numeric id of the first missing view into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps a bad layout from producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
