/*
 * Holds the eight required views of R.layout.activity_notification, a ConstraintLayout screen, in
 * public final fields. inflate builds the layout and hands its root to bind. bind looks each view
 * up by id in a fixed order and stops at the first that is absent, throwing a NullPointerException
 * that names its resource. Otherwise it passes all of them to the private constructor. The fields
 * are set once and never reassigned, so a built binding keeps the same views for its lifetime.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView icCopy;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView imgBackL;

  @NonNull
  public final ShapeableImageView notificationImage;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTitle;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopbar, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView icCopy, @NonNull ImageView icShare, @NonNull ImageView imgBackL,
      @NonNull ShapeableImageView notificationImage, @NonNull TextView txtBody,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clTopbar = clTopbar;
    this.constraintLayout = constraintLayout;
    this.icCopy = icCopy;
    this.icShare = icShare;
    this.imgBackL = imgBackL;
    this.notificationImage = notificationImage;
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by hand below, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was missing.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw
    // below.
    missingId: {
      id = R.id.clTopbar;
      ConstraintLayout clTopbar = ViewBindings.findChildViewById(rootView, id);
      if (clTopbar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.icCopy;
      ImageView icCopy = ViewBindings.findChildViewById(rootView, id);
      if (icCopy == null) {
        break missingId;
      }

      id = R.id.icShare;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.imgBackL;
      ImageView imgBackL = ViewBindings.findChildViewById(rootView, id);
      if (imgBackL == null) {
        break missingId;
      }

      id = R.id.notificationImage;
      ShapeableImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast throws
      // ClassCastException if bind is given a view that is not a ConstraintLayout.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, clTopbar,
          constraintLayout, icCopy, icShare, imgBackL, notificationImage, txtBody, txtTitle);
    }
    // For example, if txtBody is missing, the lookups for clTopbar through notificationImage
    // succeed and id is left as R.id.txtBody. getResourceName then turns it into the
    // package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
