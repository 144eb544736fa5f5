/*
 * Gives typed access to the views of the fragment_more layout: two nested ad-layout bindings,
 * several ConstraintLayout containers, text, image and scroll views, a Lottie animation and a
 * spacer. The inflate overloads inflate the layout and hand its root to bind. bind searches the
 * root's children for each id in turn, wraps the two ad containers in SplashNativeAdLayoutBinding,
 * and calls the private constructor only after every lookup has succeeded. If any id is absent,
 * bind stops at that point and throws with the missing resource name instead of returning a partly
 * filled object.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

/**
 * Instances are immutable holders: all fields are final and are set once by the private
 * constructor, so the only way to obtain one is through inflate or bind.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the adLayout child, not the child view itself; the ad
   * layout's own views are reached through this object.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding adLayout;

  /**
   * Built from the view with id ad_layoutTop; that id is spelled differently from this field's
   * name, so renaming it in the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding adLayoutTop;

  @NonNull
  public final ConstraintLayout clDictionary;

  @NonNull
  public final ConstraintLayout clNotes;

  /**
   * Typed as LottieAnimationView even though the other cl-prefixed fields are ConstraintLayouts,
   * so animation calls apply to it directly.
   */
  @NonNull
  public final LottieAnimationView clPremium;

  @NonNull
  public final ConstraintLayout clTranslateTextView;

  @NonNull
  public final ConstraintLayout conMoreMain;

  @NonNull
  public final ConstraintLayout conTextTr;

  @NonNull
  public final ConstraintLayout conTranslate;

  @NonNull
  public final ConstraintLayout conVideoTr;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout cvNotes;

  @NonNull
  public final TextView desDictionary;

  @NonNull
  public final TextView desNotes;

  @NonNull
  public final TextView desTextTranslate;

  @NonNull
  public final TextView desVoiceTranslate;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ScrollView scrollMore;

  /**
   * Declared as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvDictionary;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTextTranslate;

  @NonNull
  public final TextView tvVoiceTranslate;

  /**
   * Takes the views in the same order that bind passes them; adding a view means updating the
   * field, this parameter list and the constructor call in bind together.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding adLayout,
      @NonNull SplashNativeAdLayoutBinding adLayoutTop, @NonNull ConstraintLayout clDictionary,
      @NonNull ConstraintLayout clNotes, @NonNull LottieAnimationView clPremium,
      @NonNull ConstraintLayout clTranslateTextView, @NonNull ConstraintLayout conMoreMain,
      @NonNull ConstraintLayout conTextTr, @NonNull ConstraintLayout conTranslate,
      @NonNull ConstraintLayout conVideoTr, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout cvNotes, @NonNull TextView desDictionary,
      @NonNull TextView desNotes, @NonNull TextView desTextTranslate,
      @NonNull TextView desVoiceTranslate, @NonNull ImageView imageView10,
      @NonNull ImageView imageView5, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ScrollView scrollMore, @NonNull View spacer,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvDictionary, @NonNull TextView tvNotes,
      @NonNull TextView tvTextTranslate, @NonNull TextView tvVoiceTranslate) {
    // Only references are stored, so each field points at the very view inside the inflated tree
    // and changes made through it show on screen.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutTop = adLayoutTop;
    this.clDictionary = clDictionary;
    this.clNotes = clNotes;
    this.clPremium = clPremium;
    this.clTranslateTextView = clTranslateTextView;
    this.conMoreMain = conMoreMain;
    this.conTextTr = conTextTr;
    this.conTranslate = conTranslate;
    this.conVideoTr = conVideoTr;
    this.constraintLayout11 = constraintLayout11;
    this.cvNotes = cvNotes;
    this.desDictionary = desDictionary;
    this.desNotes = desNotes;
    this.desTextTranslate = desTextTranslate;
    this.desVoiceTranslate = desVoiceTranslate;
    this.imageView10 = imageView10;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.scrollMore = scrollMore;
    this.spacer = spacer;
    this.tvActivityTitle = tvActivityTitle;
    this.tvDictionary = tvDictionary;
    this.tvNotes = tvNotes;
    this.tvTextTranslate = tvTextTranslate;
    this.tvVoiceTranslate = tvVoiceTranslate;
  }

  /**
   * Returns the same object that bind cast from its argument, which is the layout's top-level
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater still uses parent for layout
    // params and the explicit addView below does the attaching; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order; if several views are missing, the exception names the first one,
    // so adLayout would be reported before spacer.
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found, before the later lookups
      // in this block run.
      SplashNativeAdLayoutBinding binding_adLayout = SplashNativeAdLayoutBinding.bind(adLayout);

      id = R.id.ad_layoutTop;
      View adLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutTop == null) {
        break missingId;
      }
      // Same pattern as adLayout: the raw child is wrapped and only the wrapper is kept.
      SplashNativeAdLayoutBinding binding_adLayoutTop = SplashNativeAdLayoutBinding.bind(adLayoutTop);

      id = R.id.clDictionary;
      ConstraintLayout clDictionary = ViewBindings.findChildViewById(rootView, id);
      if (clDictionary == null) {
        break missingId;
      }

      id = R.id.clNotes;
      ConstraintLayout clNotes = ViewBindings.findChildViewById(rootView, id);
      if (clNotes == null) {
        break missingId;
      }

      id = R.id.clPremium;
      LottieAnimationView clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.clTranslateTextView;
      ConstraintLayout clTranslateTextView = ViewBindings.findChildViewById(rootView, id);
      if (clTranslateTextView == null) {
        break missingId;
      }

      id = R.id.conMoreMain;
      ConstraintLayout conMoreMain = ViewBindings.findChildViewById(rootView, id);
      if (conMoreMain == null) {
        break missingId;
      }

      id = R.id.conTextTr;
      ConstraintLayout conTextTr = ViewBindings.findChildViewById(rootView, id);
      if (conTextTr == null) {
        break missingId;
      }

      id = R.id.conTranslate;
      ConstraintLayout conTranslate = ViewBindings.findChildViewById(rootView, id);
      if (conTranslate == null) {
        break missingId;
      }

      id = R.id.conVideoTr;
      ConstraintLayout conVideoTr = ViewBindings.findChildViewById(rootView, id);
      if (conVideoTr == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.cvNotes;
      ConstraintLayout cvNotes = ViewBindings.findChildViewById(rootView, id);
      if (cvNotes == null) {
        break missingId;
      }

      id = R.id.desDictionary;
      TextView desDictionary = ViewBindings.findChildViewById(rootView, id);
      if (desDictionary == null) {
        break missingId;
      }

      id = R.id.desNotes;
      TextView desNotes = ViewBindings.findChildViewById(rootView, id);
      if (desNotes == null) {
        break missingId;
      }

      id = R.id.desTextTranslate;
      TextView desTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (desTextTranslate == null) {
        break missingId;
      }

      id = R.id.desVoiceTranslate;
      TextView desVoiceTranslate = ViewBindings.findChildViewById(rootView, id);
      if (desVoiceTranslate == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.scrollMore;
      ScrollView scrollMore = ViewBindings.findChildViewById(rootView, id);
      if (scrollMore == null) {
        break missingId;
      }

      id = R.id.spacer;
      // Goes through the same null check as the typed views; because the target type is View, any
      // widget carrying this id is accepted.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvDictionary;
      TextView tvDictionary = ViewBindings.findChildViewById(rootView, id);
      if (tvDictionary == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvTextTranslate;
      TextView tvTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTranslate == null) {
        break missingId;
      }

      id = R.id.tvVoiceTranslate;
      TextView tvVoiceTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTranslate == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires the layout's root to
      // be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new FragmentMoreBinding((ConstraintLayout) rootView, binding_adLayout,
          binding_adLayoutTop, clDictionary, clNotes, clPremium, clTranslateTextView, conMoreMain,
          conTextTr, conTranslate, conVideoTr, constraintLayout11, cvNotes, desDictionary, desNotes,
          desTextTranslate, desVoiceTranslate, imageView10, imageView5, imageView7, imageView8,
          imageView9, scrollMore, spacer, tvActivityTitle, tvDictionary, tvNotes, tvTextTranslate,
          tvVoiceTranslate);
    }
    // id still holds the value from the lookup that failed, and getResourceName converts it to the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
