/*
 * Gives typed access to the thirty-seven required children of the fragment_create_new_note layout,
 * held in final fields next to the ConstraintLayout root. inflate builds the layout and always
 * ends in bind. bind searches the root's descendants for each ID in a fixed order, then either
 * constructs the binding once every child is found or throws a NullPointerException naming the
 * first absent ID. The child at bannerNativeAd becomes a BannerNativeAdLayoutBinding during that
 * search, so callers reach its inner views through the nested binding. Nine of the fields are
 * Guideline objects, which are required exactly like visible views.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;
import com.example.speechtotext.core.utils.LineEditTextNew;

public final class FragmentCreateNewNoteBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.animation_view_sound. The field and resource names differ, so search the
   * layout for the underscored form, which is also the form a missing-view message shows.
   */
  @NonNull
  public final LottieAnimationView animationViewSound;

  /**
   * Holds the nested binding made from the bannerNativeAd view rather than the view itself.
   */
  @NonNull
  public final BannerNativeAdLayoutBinding bannerNativeAd;

  /**
   * This and the six ConstraintLayout fields after it are inner containers found by ID below
   * rootView. Each one is required, and each must really be a ConstraintLayout in the layout.
   */
  @NonNull
  public final ConstraintLayout conParentBottom;

  @NonNull
  public final ConstraintLayout conTextResize;

  @NonNull
  public final ConstraintLayout conTopWrite;

  @NonNull
  public final ConstraintLayout conWriteTop;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayoutStandard;

  /**
   * Typed as the app's LineEditTextNew, so the view with this ID must be that class or a subclass
   * of it; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final LineEditTextNew editTextNotes;

  @NonNull
  public final EditText editTextTitle;

  /**
   * The nine Guideline fields up to guideWrite4 are checked like any visible view, so deleting or
   * renaming a guideline in the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideConCen;

  @NonNull
  public final Guideline guideConEnd;

  @NonNull
  public final Guideline guideConStr;

  @NonNull
  public final Guideline guideWrite1;

  @NonNull
  public final Guideline guideWrite2;

  @NonNull
  public final Guideline guideWrite2S;

  @NonNull
  public final Guideline guideWrite3;

  @NonNull
  public final Guideline guideWrite3S;

  @NonNull
  public final Guideline guideWrite4;

  @NonNull
  public final ImageView imgBackWrite;

  @NonNull
  public final ImageView imgShareWrite;

  @NonNull
  public final ImageView imgWriteMic;

  /**
   * A separate required ImageView from imgWriteMic above, with its own ID; both must be present.
   */
  @NonNull
  public final ImageView imgWriteMicc;

  @NonNull
  public final ImageView imgWriteOptions;

  /**
   * A LottieAnimationView, unlike imgWriteOptions above, which is a plain ImageView.
   */
  @NonNull
  public final LottieAnimationView imgWriteOptionsLottie;

  @NonNull
  public final ImageView imgWriteRedo;

  @NonNull
  public final ImageView imgWriteUndo;

  @NonNull
  public final ImageView ivShowMic;

  @NonNull
  public final ImageView ivTextCrossResize;

  @NonNull
  public final ImageView ivTextDec;

  @NonNull
  public final ImageView ivTextInc;

  @NonNull
  public final ImageView ivTextResize;

  @NonNull
  public final ScrollView scrollViewWrite;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvNoOfWords;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters follow the field order. Many neighbours share a type, so a swapped argument in bind
   * would still compile yet bind the wrong view; keep both lists aligned when editing.
   */
  private FragmentCreateNewNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewSound,
      @NonNull BannerNativeAdLayoutBinding bannerNativeAd,
      @NonNull ConstraintLayout conParentBottom, @NonNull ConstraintLayout conTextResize,
      @NonNull ConstraintLayout conTopWrite, @NonNull ConstraintLayout conWriteTop,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout constraintLayoutStandard, @NonNull LineEditTextNew editTextNotes,
      @NonNull EditText editTextTitle, @NonNull Guideline guideConCen,
      @NonNull Guideline guideConEnd, @NonNull Guideline guideConStr,
      @NonNull Guideline guideWrite1, @NonNull Guideline guideWrite2, @NonNull Guideline guideWrite2S,
      @NonNull Guideline guideWrite3, @NonNull Guideline guideWrite3S,
      @NonNull Guideline guideWrite4, @NonNull ImageView imgBackWrite,
      @NonNull ImageView imgShareWrite, @NonNull ImageView imgWriteMic,
      @NonNull ImageView imgWriteMicc, @NonNull ImageView imgWriteOptions,
      @NonNull LottieAnimationView imgWriteOptionsLottie, @NonNull ImageView imgWriteRedo,
      @NonNull ImageView imgWriteUndo, @NonNull ImageView ivShowMic,
      @NonNull ImageView ivTextCrossResize, @NonNull ImageView ivTextDec,
      @NonNull ImageView ivTextInc, @NonNull ImageView ivTextResize,
      @NonNull ScrollView scrollViewWrite, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvNoOfWords, @NonNull TextView tvSave) {
    // Each view is stored once, and the binding never looks it up again. If a view is later
    // replaced in the tree, these fields still point at the old object.
    this.rootView = rootView;
    this.animationViewSound = animationViewSound;
    this.bannerNativeAd = bannerNativeAd;
    this.conParentBottom = conParentBottom;
    this.conTextResize = conTextResize;
    this.conTopWrite = conTopWrite;
    this.conWriteTop = conWriteTop;
    this.constraintLayout = constraintLayout;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayoutStandard = constraintLayoutStandard;
    this.editTextNotes = editTextNotes;
    this.editTextTitle = editTextTitle;
    this.guideConCen = guideConCen;
    this.guideConEnd = guideConEnd;
    this.guideConStr = guideConStr;
    this.guideWrite1 = guideWrite1;
    this.guideWrite2 = guideWrite2;
    this.guideWrite2S = guideWrite2S;
    this.guideWrite3 = guideWrite3;
    this.guideWrite3S = guideWrite3S;
    this.guideWrite4 = guideWrite4;
    this.imgBackWrite = imgBackWrite;
    this.imgShareWrite = imgShareWrite;
    this.imgWriteMic = imgWriteMic;
    this.imgWriteMicc = imgWriteMicc;
    this.imgWriteOptions = imgWriteOptions;
    this.imgWriteOptionsLottie = imgWriteOptionsLottie;
    this.imgWriteRedo = imgWriteRedo;
    this.imgWriteUndo = imgWriteUndo;
    this.ivShowMic = ivShowMic;
    this.ivTextCrossResize = ivTextCrossResize;
    this.ivTextDec = ivTextDec;
    this.ivTextInc = ivTextInc;
    this.ivTextResize = ivTextResize;
    this.scrollViewWrite = scrollViewWrite;
    this.tvActivityTitle = tvActivityTitle;
    this.tvNoOfWords = tvNoOfWords;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the layout params on the layout's root are dropped and
   * the root stays unattached.
   */
  @NonNull
  public static FragmentCreateNewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams. The explicit
    // addView below does the attaching, so a true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.fragment_create_new_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout. The cast in the final return throws
   * ClassCastException for any other class, after all thirty-seven lookups have already run.
   */
  @NonNull
  public static FragmentCreateNewNoteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      // id is reassigned before every search, so on a break it names exactly the view that was not
      // found.
      id = R.id.animation_view_sound;
      // findChildViewById is generic; if the view under this ID is not a LottieAnimationView, the
      // implicit cast throws ClassCastException here instead of taking the missing-ID path.
      LottieAnimationView animationViewSound = ViewBindings.findChildViewById(rootView, id);
      if (animationViewSound == null) {
        break missingId;
      }

      id = R.id.bannerNativeAd;
      View bannerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeAd == null) {
        break missingId;
      }
      // Built immediately, before the later lookups. An exception from this call propagates
      // unchanged, not as the missing-view message.
      BannerNativeAdLayoutBinding binding_bannerNativeAd = BannerNativeAdLayoutBinding.bind(bannerNativeAd);

      id = R.id.conParentBottom;
      ConstraintLayout conParentBottom = ViewBindings.findChildViewById(rootView, id);
      if (conParentBottom == null) {
        break missingId;
      }

      id = R.id.conTextResize;
      ConstraintLayout conTextResize = ViewBindings.findChildViewById(rootView, id);
      if (conTextResize == null) {
        break missingId;
      }

      id = R.id.conTopWrite;
      ConstraintLayout conTopWrite = ViewBindings.findChildViewById(rootView, id);
      if (conTopWrite == null) {
        break missingId;
      }

      id = R.id.conWriteTop;
      ConstraintLayout conWriteTop = ViewBindings.findChildViewById(rootView, id);
      if (conWriteTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutStandard;
      ConstraintLayout constraintLayoutStandard = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutStandard == null) {
        break missingId;
      }

      id = R.id.editTextNotes;
      LineEditTextNew editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.editTextTitle;
      EditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.guideConCen;
      Guideline guideConCen = ViewBindings.findChildViewById(rootView, id);
      if (guideConCen == null) {
        break missingId;
      }

      id = R.id.guideConEnd;
      Guideline guideConEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideConEnd == null) {
        break missingId;
      }

      id = R.id.guideConStr;
      Guideline guideConStr = ViewBindings.findChildViewById(rootView, id);
      if (guideConStr == null) {
        break missingId;
      }

      id = R.id.guideWrite1;
      Guideline guideWrite1 = ViewBindings.findChildViewById(rootView, id);
      if (guideWrite1 == null) {
        break missingId;
      }

      id = R.id.guideWrite2;
      Guideline guideWrite2 = ViewBindings.findChildViewById(rootView, id);
      if (guideWrite2 == null) {
        break missingId;
      }

      id = R.id.guideWrite2S;
      Guideline guideWrite2S = ViewBindings.findChildViewById(rootView, id);
      if (guideWrite2S == null) {
        break missingId;
      }

      id = R.id.guideWrite3;
      Guideline guideWrite3 = ViewBindings.findChildViewById(rootView, id);
      if (guideWrite3 == null) {
        break missingId;
      }

      id = R.id.guideWrite3S;
      Guideline guideWrite3S = ViewBindings.findChildViewById(rootView, id);
      if (guideWrite3S == null) {
        break missingId;
      }

      id = R.id.guideWrite4;
      Guideline guideWrite4 = ViewBindings.findChildViewById(rootView, id);
      if (guideWrite4 == null) {
        break missingId;
      }

      id = R.id.imgBackWrite;
      ImageView imgBackWrite = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWrite == null) {
        break missingId;
      }

      id = R.id.imgShareWrite;
      ImageView imgShareWrite = ViewBindings.findChildViewById(rootView, id);
      if (imgShareWrite == null) {
        break missingId;
      }

      id = R.id.imgWriteMic;
      ImageView imgWriteMic = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteMic == null) {
        break missingId;
      }

      id = R.id.imgWriteMicc;
      ImageView imgWriteMicc = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteMicc == null) {
        break missingId;
      }

      id = R.id.imgWriteOptions;
      // imgWriteOptions is fetched as ImageView and imgWriteOptionsLottie as LottieAnimationView.
      // Because each lookup casts to the declared type, the layout must keep those classes under
      // these IDs.
      ImageView imgWriteOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteOptions == null) {
        break missingId;
      }

      id = R.id.imgWriteOptionsLottie;
      LottieAnimationView imgWriteOptionsLottie = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteOptionsLottie == null) {
        break missingId;
      }

      id = R.id.imgWriteRedo;
      ImageView imgWriteRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteRedo == null) {
        break missingId;
      }

      id = R.id.imgWriteUndo;
      ImageView imgWriteUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteUndo == null) {
        break missingId;
      }

      id = R.id.ivShowMic;
      ImageView ivShowMic = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMic == null) {
        break missingId;
      }

      id = R.id.ivTextCrossResize;
      ImageView ivTextCrossResize = ViewBindings.findChildViewById(rootView, id);
      if (ivTextCrossResize == null) {
        break missingId;
      }

      id = R.id.ivTextDec;
      ImageView ivTextDec = ViewBindings.findChildViewById(rootView, id);
      if (ivTextDec == null) {
        break missingId;
      }

      id = R.id.ivTextInc;
      ImageView ivTextInc = ViewBindings.findChildViewById(rootView, id);
      if (ivTextInc == null) {
        break missingId;
      }

      id = R.id.ivTextResize;
      ImageView ivTextResize = ViewBindings.findChildViewById(rootView, id);
      if (ivTextResize == null) {
        break missingId;
      }

      id = R.id.scrollViewWrite;
      ScrollView scrollViewWrite = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWrite == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvNoOfWords;
      TextView tvNoOfWords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfWords == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all thirty-seven lookups succeed and the nested banner binding has been
      // built.
      return new FragmentCreateNewNoteBinding((ConstraintLayout) rootView, animationViewSound,
          binding_bannerNativeAd, conParentBottom, conTextResize, conTopWrite, conWriteTop,
          constraintLayout, constraintLayout8, constraintLayoutStandard, editTextNotes, editTextTitle,
          guideConCen, guideConEnd, guideConStr, guideWrite1, guideWrite2, guideWrite2S, guideWrite3,
          guideWrite3S, guideWrite4, imgBackWrite, imgShareWrite, imgWriteMic, imgWriteMicc,
          imgWriteOptions, imgWriteOptionsLottie, imgWriteRedo, imgWriteUndo, ivShowMic,
          ivTextCrossResize, ivTextDec, ivTextInc, ivTextResize, scrollViewWrite, tvActivityTitle,
          tvNoOfWords, tvSave);
    }
    // For example, with editTextTitle absent, the search stops there and id is R.id.editTextTitle.
    // The message reads "Missing required view with ID:
    // com.example.speechtotext:id/editTextTitle", and later views such as guideConCen are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
