/*
 * Wraps the dashboard layout's root ConstraintLayout and holds typed references to its cards,
 * icons, labels, ad area and spacer, so callers skip repeated ID lookups. Both inflate overloads
 * end in bind, which resolves every required view by ID in a fixed order, builds the holder
 * through the private constructor, and throws if any view is absent. The ad area is looked up as a
 * view and then wrapped by NativeAdLayoutWithoutMediaBinding.bind, so that field exposes a nested
 * binding instead of a plain view. All fields are final and set once, so they never change after
 * bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; the cast in bind guarantees the stored root has that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with ID adLayout, not the view itself.
   */
  @NonNull
  public final NativeAdLayoutWithoutMediaBinding adLayout;

  @NonNull
  public final ConstraintLayout clAd;

  /**
   * Card rows like this one are typed MaterialCardView while their neighbours are
   * ConstraintLayout; each field's type has to match the class used in the layout, or the typed
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView clMusic;

  @NonNull
  public final ConstraintLayout clMusicing;

  @NonNull
  public final ConstraintLayout clPremium;

  @NonNull
  public final MaterialCardView clRecord;

  @NonNull
  public final ConstraintLayout clRecording;

  @NonNull
  public final MaterialCardView clShare;

  @NonNull
  public final ConstraintLayout clShareing;

  @NonNull
  public final ConstraintLayout clSpeakText;

  @NonNull
  public final MaterialCardView clSpeechToText;

  @NonNull
  public final ConstraintLayout clTimer;

  @NonNull
  public final ConstraintLayout cvActivityTitle;

  @NonNull
  public final ImageView icAd;

  @NonNull
  public final ImageView icDrawer;

  @NonNull
  public final ImageView icMusic;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final ImageView icPremiumNew;

  @NonNull
  public final ImageView icRecord;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icSpeechToTextNew;

  @NonNull
  public final ImageView icTimer;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvMusicDesc;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvNowConvert;

  @NonNull
  public final TextView tvRecordDesc;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvSpeakTextDesc;

  @NonNull
  public final TextView tvSpeakTextTitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvWithEase;

  /**
   * Private, so the only route to an instance is bind or the inflate overloads that call it; every
   * argument has already passed a null check there.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdLayoutWithoutMediaBinding adLayout, @NonNull ConstraintLayout clAd,
      @NonNull MaterialCardView clMusic, @NonNull ConstraintLayout clMusicing,
      @NonNull ConstraintLayout clPremium, @NonNull MaterialCardView clRecord,
      @NonNull ConstraintLayout clRecording, @NonNull MaterialCardView clShare,
      @NonNull ConstraintLayout clShareing, @NonNull ConstraintLayout clSpeakText,
      @NonNull MaterialCardView clSpeechToText, @NonNull ConstraintLayout clTimer,
      @NonNull ConstraintLayout cvActivityTitle, @NonNull ImageView icAd, @NonNull ImageView icDrawer,
      @NonNull ImageView icMusic, @NonNull ImageView icNotification,
      @NonNull ImageView icPremiumNew, @NonNull ImageView icRecord, @NonNull ImageView icShare,
      @NonNull ImageView icSpeechToTextNew, @NonNull ImageView icTimer, @NonNull View spacer,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvAd, @NonNull TextView tvMusicDesc,
      @NonNull TextView tvMusicTitle, @NonNull TextView tvNowConvert, @NonNull TextView tvRecordDesc,
      @NonNull TextView tvRecordTitle, @NonNull TextView tvShareDesc, @NonNull TextView tvShareTitle,
      @NonNull TextView tvSpeakTextDesc, @NonNull TextView tvSpeakTextTitle,
      @NonNull TextView tvTimer, @NonNull TextView tvWithEase) {
    // These assignments only store references; no view is created, changed or attached here.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.clAd = clAd;
    this.clMusic = clMusic;
    this.clMusicing = clMusicing;
    this.clPremium = clPremium;
    this.clRecord = clRecord;
    this.clRecording = clRecording;
    this.clShare = clShare;
    this.clShareing = clShareing;
    this.clSpeakText = clSpeakText;
    this.clSpeechToText = clSpeechToText;
    this.clTimer = clTimer;
    this.cvActivityTitle = cvActivityTitle;
    this.icAd = icAd;
    this.icDrawer = icDrawer;
    this.icMusic = icMusic;
    this.icNotification = icNotification;
    this.icPremiumNew = icPremiumNew;
    this.icRecord = icRecord;
    this.icShare = icShare;
    this.icSpeechToTextNew = icSpeechToTextNew;
    this.icTimer = icTimer;
    this.spacer = spacer;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAd = tvAd;
    this.tvMusicDesc = tvMusicDesc;
    this.tvMusicTitle = tvMusicTitle;
    this.tvNowConvert = tvNowConvert;
    this.tvRecordDesc = tvRecordDesc;
    this.tvRecordTitle = tvRecordTitle;
    this.tvShareDesc = tvShareDesc;
    this.tvShareTitle = tvShareTitle;
    this.tvSpeakTextDesc = tvSpeakTextDesc;
    this.tvSpeakTextTitle = tvSpeakTextTitle;
    this.tvTimer = tvTimer;
    this.tvWithEase = tvWithEase;
  }

  /**
   * Returns the same view that was passed to bind, which for inflate is the root inflated from
   * fragment_dashboard.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root gets no layout params from a parent and is not
   * attached anywhere, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_dashboard and binds it; when attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // parent, while a non-null parent still supplies matching layout params; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after inflation and before any child lookup.
      parent.addView(root);
    }
    // The binding is built from root whether or not it was attached.
    return bind(root);
  }

  /**
   * Resolves each required child by ID and returns a binding over rootView; rootView must be the
   * root of a fragment_dashboard tree and must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left either by the return at its end or by a break when a lookup finds
    // nothing; a break lands on the error lines after the block. The label and the later String
    // local share a name but live in separate namespaces.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed;
      // if several views are absent, only the first one in this order is reported.
      id = R.id.adLayout;
      // A null result means no view with this ID exists beneath rootView.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      NativeAdLayoutWithoutMediaBinding binding_adLayout = NativeAdLayoutWithoutMediaBinding.bind(adLayout);

      id = R.id.clAd;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with the right ID but a different class throws ClassCastException
      // instead of reaching the null check.
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.clMusic;
      MaterialCardView clMusic = ViewBindings.findChildViewById(rootView, id);
      if (clMusic == null) {
        break missingId;
      }

      id = R.id.clMusicing;
      ConstraintLayout clMusicing = ViewBindings.findChildViewById(rootView, id);
      if (clMusicing == null) {
        break missingId;
      }

      id = R.id.clPremium;
      ConstraintLayout clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.clRecord;
      MaterialCardView clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.clRecording;
      ConstraintLayout clRecording = ViewBindings.findChildViewById(rootView, id);
      if (clRecording == null) {
        break missingId;
      }

      id = R.id.clShare;
      MaterialCardView clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.clShareing;
      ConstraintLayout clShareing = ViewBindings.findChildViewById(rootView, id);
      if (clShareing == null) {
        break missingId;
      }

      id = R.id.clSpeakText;
      ConstraintLayout clSpeakText = ViewBindings.findChildViewById(rootView, id);
      if (clSpeakText == null) {
        break missingId;
      }

      id = R.id.clSpeechToText;
      MaterialCardView clSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (clSpeechToText == null) {
        break missingId;
      }

      id = R.id.clTimer;
      ConstraintLayout clTimer = ViewBindings.findChildViewById(rootView, id);
      if (clTimer == null) {
        break missingId;
      }

      id = R.id.cvActivityTitle;
      ConstraintLayout cvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvActivityTitle == null) {
        break missingId;
      }

      // Resource IDs mix snake_case and camelCase while field names are camelCase, so search the
      // layout for ic_ad rather than icAd; the same holds for ic_premium_new,
      // ic_speech_to_text_new, ic_timer, tv_ad and tv_timer.
      id = R.id.ic_ad;
      ImageView icAd = ViewBindings.findChildViewById(rootView, id);
      if (icAd == null) {
        break missingId;
      }

      id = R.id.icDrawer;
      ImageView icDrawer = ViewBindings.findChildViewById(rootView, id);
      if (icDrawer == null) {
        break missingId;
      }

      id = R.id.icMusic;
      ImageView icMusic = ViewBindings.findChildViewById(rootView, id);
      if (icMusic == null) {
        break missingId;
      }

      id = R.id.icNotification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.ic_premium_new;
      ImageView icPremiumNew = ViewBindings.findChildViewById(rootView, id);
      if (icPremiumNew == null) {
        break missingId;
      }

      id = R.id.icRecord;
      ImageView icRecord = ViewBindings.findChildViewById(rootView, id);
      if (icRecord == null) {
        break missingId;
      }

      id = R.id.icShare;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.ic_speech_to_text_new;
      ImageView icSpeechToTextNew = ViewBindings.findChildViewById(rootView, id);
      if (icSpeechToTextNew == null) {
        break missingId;
      }

      id = R.id.ic_timer;
      ImageView icTimer = ViewBindings.findChildViewById(rootView, id);
      if (icTimer == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class with this ID is accepted.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvMusicDesc;
      TextView tvMusicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDesc == null) {
        break missingId;
      }

      id = R.id.tvMusicTitle;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tvNowConvert;
      TextView tvNowConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvNowConvert == null) {
        break missingId;
      }

      id = R.id.tvRecordDesc;
      TextView tvRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDesc == null) {
        break missingId;
      }

      id = R.id.tvRecordTitle;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvShareDesc;
      TextView tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeakTextDesc;
      TextView tvSpeakTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakTextDesc == null) {
        break missingId;
      }

      id = R.id.tvSpeakTextTitle;
      TextView tvSpeakTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvWithEase;
      TextView tvWithEase = ViewBindings.findChildViewById(rootView, id);
      if (tvWithEase == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, binding_adLayout, clAd,
          clMusic, clMusicing, clPremium, clRecord, clRecording, clShare, clShareing, clSpeakText,
          clSpeechToText, clTimer, cvActivityTitle, icAd, icDrawer, icMusic, icNotification,
          icPremiumNew, icRecord, icShare, icSpeechToTextNew, icTimer, spacer, tvActivityTitle,
          tvAd, tvMusicDesc, tvMusicTitle, tvNowConvert, tvRecordDesc, tvRecordTitle, tvShareDesc,
          tvShareTitle, tvSpeakTextDesc, tvSpeakTextTitle, tvTimer, tvWithEase);
    }
    // getResourceName returns the package:type/entry form, so a missing clMusic gives a message
    // ending in :id/clMusic.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException at bind time, so a layout that drops or renames
    // a required ID crashes here rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
