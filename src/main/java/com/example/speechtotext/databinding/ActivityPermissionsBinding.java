/*
 * Binds R.layout.activity_permissions, a ConstraintLayout screen, to seventeen required child
 * views held in public final fields. These are five ConstraintLayouts, four ImageViews, a
 * MaterialCardView and seven TextViews. Callers use inflate to create the layout, or bind to wrap
 * a view already inflated; both end in bind. bind checks the children one at a time, in the order
 * the constructor takes them, and builds the object only when none is missing. The first absent id
 * stops the checks and raises a NullPointerException with that id's resource name, so later views
 * are not looked up at all.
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

public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAllowPer;

  @NonNull
  public final ConstraintLayout conEnableM;

  @NonNull
  public final ConstraintLayout conEnableP;

  @NonNull
  public final ConstraintLayout conEnableSto;

  @NonNull
  public final ConstraintLayout conPerMain;

  @NonNull
  public final ImageView imgBlueTick;

  @NonNull
  public final ImageView imgBlueTickP;

  @NonNull
  public final ImageView imgBlueTickSto;

  @NonNull
  public final ImageView ivPerIcon;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final TextView tvAllowAccess;

  @NonNull
  public final TextView tvAllowPer;

  @NonNull
  public final TextView tvMicHead;

  @NonNull
  public final TextView tvMicHeadP;

  @NonNull
  public final TextView tvMicHeadSto;

  @NonNull
  public final TextView tvNotNowPer;

  @NonNull
  public final TextView tvpermissionsNeeded;

  /**
   * Every argument comes from bind, already checked for null there, so the constructor does no
   * checks of its own.
   */
  private ActivityPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAllowPer, @NonNull ConstraintLayout conEnableM,
      @NonNull ConstraintLayout conEnableP, @NonNull ConstraintLayout conEnableSto,
      @NonNull ConstraintLayout conPerMain, @NonNull ImageView imgBlueTick,
      @NonNull ImageView imgBlueTickP, @NonNull ImageView imgBlueTickSto,
      @NonNull ImageView ivPerIcon, @NonNull MaterialCardView materialCardView2,
      @NonNull TextView tvAllowAccess, @NonNull TextView tvAllowPer, @NonNull TextView tvMicHead,
      @NonNull TextView tvMicHeadP, @NonNull TextView tvMicHeadSto, @NonNull TextView tvNotNowPer,
      @NonNull TextView tvpermissionsNeeded) {
    this.rootView = rootView;
    this.btnAllowPer = btnAllowPer;
    this.conEnableM = conEnableM;
    this.conEnableP = conEnableP;
    this.conEnableSto = conEnableSto;
    this.conPerMain = conPerMain;
    this.imgBlueTick = imgBlueTick;
    this.imgBlueTickP = imgBlueTickP;
    this.imgBlueTickSto = imgBlueTickSto;
    this.ivPerIcon = ivPerIcon;
    this.materialCardView2 = materialCardView2;
    this.tvAllowAccess = tvAllowAccess;
    this.tvAllowPer = tvAllowPer;
    this.tvMicHead = tvMicHead;
    this.tvMicHeadP = tvMicHeadP;
    this.tvMicHeadSto = tvMicHeadSto;
    this.tvNotNowPer = tvNotNowPer;
    this.tvpermissionsNeeded = tvpermissionsNeeded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and layout params on the layout's root are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, which bind
    // needs for its root cast.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being sought; the throw after the block reads it to name
    // the missing view.
    int id;
    missingId: {
      // Lookups go in constructor order, so for a layout missing both conEnableP and tvAllowPer,
      // only conEnableP is reported.
      id = R.id.btnAllowPer;
      ConstraintLayout btnAllowPer = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPer == null) {
        break missingId;
      }

      id = R.id.conEnableM;
      ConstraintLayout conEnableM = ViewBindings.findChildViewById(rootView, id);
      if (conEnableM == null) {
        break missingId;
      }

      id = R.id.conEnableP;
      ConstraintLayout conEnableP = ViewBindings.findChildViewById(rootView, id);
      if (conEnableP == null) {
        break missingId;
      }

      id = R.id.conEnableSto;
      ConstraintLayout conEnableSto = ViewBindings.findChildViewById(rootView, id);
      if (conEnableSto == null) {
        break missingId;
      }

      id = R.id.conPerMain;
      ConstraintLayout conPerMain = ViewBindings.findChildViewById(rootView, id);
      if (conPerMain == null) {
        break missingId;
      }

      id = R.id.imgBlueTick;
      ImageView imgBlueTick = ViewBindings.findChildViewById(rootView, id);
      if (imgBlueTick == null) {
        break missingId;
      }

      id = R.id.imgBlueTickP;
      ImageView imgBlueTickP = ViewBindings.findChildViewById(rootView, id);
      if (imgBlueTickP == null) {
        break missingId;
      }

      id = R.id.imgBlueTickSto;
      ImageView imgBlueTickSto = ViewBindings.findChildViewById(rootView, id);
      if (imgBlueTickSto == null) {
        break missingId;
      }

      id = R.id.ivPerIcon;
      ImageView ivPerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPerIcon == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.tvAllowAccess;
      TextView tvAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowAccess == null) {
        break missingId;
      }

      id = R.id.tvAllowPer;
      TextView tvAllowPer = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowPer == null) {
        break missingId;
      }

      id = R.id.tvMicHead;
      TextView tvMicHead = ViewBindings.findChildViewById(rootView, id);
      if (tvMicHead == null) {
        break missingId;
      }

      id = R.id.tvMicHeadP;
      TextView tvMicHeadP = ViewBindings.findChildViewById(rootView, id);
      if (tvMicHeadP == null) {
        break missingId;
      }

      id = R.id.tvMicHeadSto;
      TextView tvMicHeadSto = ViewBindings.findChildViewById(rootView, id);
      if (tvMicHeadSto == null) {
        break missingId;
      }

      id = R.id.tvNotNowPer;
      TextView tvNotNowPer = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNowPer == null) {
        break missingId;
      }

      // The only id here with an underscore; its view is stored in the field tvpermissionsNeeded.
      id = R.id.tvpermissions_needed;
      TextView tvpermissionsNeeded = ViewBindings.findChildViewById(rootView, id);
      if (tvpermissionsNeeded == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout, even after all seventeen lookups succeed.
      return new ActivityPermissionsBinding((ConstraintLayout) rootView, btnAllowPer, conEnableM,
          conEnableP, conEnableSto, conPerMain, imgBlueTick, imgBlueTickP, imgBlueTickSto, ivPerIcon,
          materialCardView2, tvAllowAccess, tvAllowPer, tvMicHead, tvMicHeadP, tvMicHeadSto,
          tvNotNowPer, tvpermissionsNeeded);
    }
    // Runs only after a break. The message reports the resource name instead of the raw int; for
    // example, it shows the name for R.id.imgBlueTickP if that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
