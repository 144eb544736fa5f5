/*
 * Binds the bottom_sheet_rate_us layout. inflate builds the tree and passes its root to bind,
 * which looks up seven required children by ID, in field order, and wraps them together with the
 * ConstraintLayout root in one object. Callers then reach the RecyclerView, the image, the text
 * views and the inner ConstraintLayout through public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;

public final class BottomSheetRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imgEmoji;

  @NonNull
  public final ImageView rating;

  @NonNull
  public final RecyclerView rvRatingBar;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvOpinionText;

  @NonNull
  public final TextView tvRateUs;

  private BottomSheetRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imgEmoji, @NonNull ImageView rating,
      @NonNull RecyclerView rvRatingBar, @NonNull TextView tvNotNow, @NonNull TextView tvOpinion,
      @NonNull TextView tvOpinionText, @NonNull TextView tvRateUs) {
    this.rootView = rootView;
    this.imgEmoji = imgEmoji;
    this.rating = rating;
    this.rvRatingBar = rvRatingBar;
    this.tvNotNow = tvNotNow;
    this.tvOpinion = tvOpinion;
    this.tvOpinionText = tvOpinionText;
    this.tvRateUs = tvRateUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to that parent
    // without adding it; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRateUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // The lookup order decides which ID is reported when several are absent: with both tvNotNow
    // and tvRateUs missing, the break happens at tvNotNow, so only that name appears.
    missingId: {
      id = R.id.imgEmoji;
      ConstraintLayout imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.rating;
      ImageView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The ID resource is rv_rating_bar while the field is rvRatingBar, so renaming the ID in the
      // layout means changing this constant, and the field name stays as it is.
      id = R.id.rv_rating_bar;
      RecyclerView rvRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rvRatingBar == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvOpinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tvOpinionText;
      TextView tvOpinionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionText == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      return new BottomSheetRateUsBinding((ConstraintLayout) rootView, imgEmoji, rating, rvRatingBar,
          tvNotNow, tvOpinion, tvOpinionText, tvRateUs);
    }
    // Holds the ID of the first failed lookup; for example, a missing tvOpinion gives a name of
    // the form package:id/tvOpinion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
