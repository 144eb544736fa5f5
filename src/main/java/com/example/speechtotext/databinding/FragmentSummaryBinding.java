/*
 * Turns the fragment_summary layout into an object holding typed, non-null references to its root
 * and nineteen child views. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up each id in a fixed order, stops at the first one that is missing and throws an
 * exception naming it. Only a fully successful lookup reaches the private constructor, so a
 * returned binding always has every field filled.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so the root is reachable generically through getRoot. Every child
 * reference is a public final field, fixed once the constructor runs.
 */
public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnReSummaries;

  @NonNull
  public final ConstraintLayout clLoadingSummary;

  @NonNull
  public final ConstraintLayout clMoreOptions;

  @NonNull
  public final ConstraintLayout clNoSummary;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final ImageView icMailShare;

  @NonNull
  public final ImageView icSummaryCopy;

  @NonNull
  public final ImageView icSummaryDelete;

  @NonNull
  public final ImageView icSummarySave;

  @NonNull
  public final ImageView icWhatsappShare;

  @NonNull
  public final ImageView imgNoSummary;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final TextView tvCreateRecoding;

  @NonNull
  public final TextView tvDetailedSummary;

  @NonNull
  public final TextView tvNoSummary;

  @NonNull
  public final TextView tvPrepareSummary;

  @NonNull
  public final TextView tvShare;

  /**
   * Stores every reference exactly as passed; it does no null checks of its own, so any new caller
   * would have to do what bind does first.
   */
  private FragmentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnReSummaries, @NonNull ConstraintLayout clLoadingSummary,
      @NonNull ConstraintLayout clMoreOptions, @NonNull ConstraintLayout clNoSummary,
      @NonNull ConstraintLayout clSummary, @NonNull ImageView icMailShare,
      @NonNull ImageView icSummaryCopy, @NonNull ImageView icSummaryDelete,
      @NonNull ImageView icSummarySave, @NonNull ImageView icWhatsappShare,
      @NonNull ImageView imgNoSummary, @NonNull LottieAnimationView lottieAnimationView2,
      @NonNull ScrollView scrollview, @NonNull TextView tryAgain,
      @NonNull TextView tvCreateRecoding, @NonNull TextView tvDetailedSummary,
      @NonNull TextView tvNoSummary, @NonNull TextView tvPrepareSummary, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.btnReSummaries = btnReSummaries;
    this.clLoadingSummary = clLoadingSummary;
    this.clMoreOptions = clMoreOptions;
    this.clNoSummary = clNoSummary;
    this.clSummary = clSummary;
    this.icMailShare = icMailShare;
    this.icSummaryCopy = icSummaryCopy;
    this.icSummaryDelete = icSummaryDelete;
    this.icSummarySave = icSummarySave;
    this.icWhatsappShare = icWhatsappShare;
    this.imgNoSummary = imgNoSummary;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.scrollview = scrollview;
    this.tryAgain = tryAgain;
    this.tvCreateRecoding = tvCreateRecoding;
    this.tvDetailedSummary = tvDetailedSummary;
    this.tvNoSummary = tvNoSummary;
    this.tvPrepareSummary = tvPrepareSummary;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind after its cast, not any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent's layout params apply while
    // the returned view stays the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    // Attachment is manual, so attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws after the root has already joined
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful run returns from inside this block. A break lands just after it, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.btnReSummaries;
      // findChildViewById searches rootView's descendants by id and returns null when the id isn't
      // present, which causes the break.
      MaterialCardView btnReSummaries = ViewBindings.findChildViewById(rootView, id);
      if (btnReSummaries == null) {
        break missingId;
      }

      id = R.id.clLoadingSummary;
      ConstraintLayout clLoadingSummary = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingSummary == null) {
        break missingId;
      }

      id = R.id.clMoreOptions;
      ConstraintLayout clMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (clMoreOptions == null) {
        break missingId;
      }

      id = R.id.clNoSummary;
      ConstraintLayout clNoSummary = ViewBindings.findChildViewById(rootView, id);
      if (clNoSummary == null) {
        break missingId;
      }

      id = R.id.clSummary;
      ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSummary == null) {
        break missingId;
      }

      id = R.id.icMailShare;
      ImageView icMailShare = ViewBindings.findChildViewById(rootView, id);
      if (icMailShare == null) {
        break missingId;
      }

      id = R.id.icSummaryCopy;
      ImageView icSummaryCopy = ViewBindings.findChildViewById(rootView, id);
      if (icSummaryCopy == null) {
        break missingId;
      }

      id = R.id.icSummaryDelete;
      ImageView icSummaryDelete = ViewBindings.findChildViewById(rootView, id);
      if (icSummaryDelete == null) {
        break missingId;
      }

      id = R.id.icSummarySave;
      ImageView icSummarySave = ViewBindings.findChildViewById(rootView, id);
      if (icSummarySave == null) {
        break missingId;
      }

      id = R.id.icWhatsappShare;
      ImageView icWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (icWhatsappShare == null) {
        break missingId;
      }

      id = R.id.imgNoSummary;
      ImageView imgNoSummary = ViewBindings.findChildViewById(rootView, id);
      if (imgNoSummary == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView2;
      LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      // Looked up and stored as a ScrollView; the call's generic return type takes on the declared
      // variable type, so a view of another class under this id would fail with a
      // ClassCastException at this assignment.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tvCreateRecoding;
      TextView tvCreateRecoding = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRecoding == null) {
        break missingId;
      }

      id = R.id.tvDetailedSummary;
      TextView tvDetailedSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailedSummary == null) {
        break missingId;
      }

      id = R.id.tvNoSummary;
      TextView tvNoSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSummary == null) {
        break missingId;
      }

      id = R.id.tvPrepareSummary;
      TextView tvPrepareSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareSummary == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // All nineteen children have been found by now. The cast still requires the root itself to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentSummaryBinding((ConstraintLayout) rootView, btnReSummaries,
          clLoadingSummary, clMoreOptions, clNoSummary, clSummary, icMailShare, icSummaryCopy,
          icSummaryDelete, icSummarySave, icWhatsappShare, imgNoSummary, lottieAnimationView2,
          scrollview, tryAgain, tvCreateRecoding, tvDetailedSummary, tvNoSummary, tvPrepareSummary,
          tvShare);
    }
    // Example: if tryAgain and tvShare are both missing, lookups stop at tryAgain, the fourteenth,
    // so the name ends in id/tryAgain and tvShare is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message is the fixed prefix followed by
    // the resource name, so only one missing id appears per failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
