/*
 * Gives typed access to the image and text views of spinner_layout, held under a ConstraintLayout
 * root. inflate builds the layout and passes the root to bind. bind looks up spinnerImages and
 * then spinnerTextView, and it builds the object only when both exist. Otherwise it throws with
 * the first missing id's resource name.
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

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView spinnerImages;

  @NonNull
  public final TextView spinnerTextView;

  /**
   * Only bind calls this, after both lookups have returned views.
   */
  private SpinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView spinnerImages, @NonNull TextView spinnerTextView) {
    this.rootView = rootView;
    this.spinnerImages = spinnerImages;
    this.spinnerTextView = spinnerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false gives the root LayoutParams for that parent. When
   * attachToParent is true, the parent must be non-null for addView.
   */
  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If spinnerImages is found but spinnerTextView is not, id is left at R.id.spinnerTextView and
    // the message names it. If spinnerImages is missing, its id is reported and spinnerTextView is
    // never checked.
    missingId: {
      id = R.id.spinnerImages;
      ImageView spinnerImages = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImages == null) {
        break missingId;
      }

      id = R.id.spinnerTextView;
      TextView spinnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextView == null) {
        break missingId;
      }

      // Reached only with both views found. The cast requires rootView to be a ConstraintLayout.
      return new SpinnerLayoutBinding((ConstraintLayout) rootView, spinnerImages, spinnerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
