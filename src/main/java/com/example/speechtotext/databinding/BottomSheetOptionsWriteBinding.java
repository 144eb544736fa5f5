/*
 * Connects the bottom_sheet_options_write layout to typed references. inflate builds the view tree
 * from that layout and passes its root to bind, which looks up each required child by ID and hands
 * them to the private constructor. Callers then reach the sheet's containers, image views and the
 * Lottie animation view through public final fields, and the tree itself through getRoot. Each
 * call to inflate or bind yields a new object over the views it was given, and bind throws rather
 * than return a partly filled object.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once a
 * caller holds one.
 */
public final class BottomSheetOptionsWriteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the root is typed as ConstraintLayout; bind casts
   * the given root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBgColor;

  @NonNull
  public final ConstraintLayout conFontColor;

  @NonNull
  public final ConstraintLayout conFontStyle;

  @NonNull
  public final ConstraintLayout conLineColor;

  @NonNull
  public final ConstraintLayout conSelectionFontColor;

  @NonNull
  public final ConstraintLayout conSelectionLineBgColor;

  @NonNull
  public final ConstraintLayout conWriteBottomClear;

  @NonNull
  public final ConstraintLayout conWriteBottomCopyAll;

  @NonNull
  public final ConstraintLayout conWriteBottomInfo;

  @NonNull
  public final ConstraintLayout conWriteBottomPaste;

  @NonNull
  public final ImageView imageLineColor;

  @NonNull
  public final LottieAnimationView imageLineColorLock;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewBgColor;

  @NonNull
  public final ImageView imageViewFontStyle;

  @NonNull
  public final ImageView ivFontColo;

  /**
   * Parameter order must match the argument order of the call at the end of bind: many parameters
   * share the ConstraintLayout or ImageView type, so a swap would still compile but would link
   * fields to the wrong views.
   */
  private BottomSheetOptionsWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBgColor, @NonNull ConstraintLayout conFontColor,
      @NonNull ConstraintLayout conFontStyle, @NonNull ConstraintLayout conLineColor,
      @NonNull ConstraintLayout conSelectionFontColor,
      @NonNull ConstraintLayout conSelectionLineBgColor,
      @NonNull ConstraintLayout conWriteBottomClear,
      @NonNull ConstraintLayout conWriteBottomCopyAll,
      @NonNull ConstraintLayout conWriteBottomInfo, @NonNull ConstraintLayout conWriteBottomPaste,
      @NonNull ImageView imageLineColor, @NonNull LottieAnimationView imageLineColorLock,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageViewBgColor,
      @NonNull ImageView imageViewFontStyle, @NonNull ImageView ivFontColo) {
    this.rootView = rootView;
    this.conBgColor = conBgColor;
    this.conFontColor = conFontColor;
    this.conFontStyle = conFontStyle;
    this.conLineColor = conLineColor;
    this.conSelectionFontColor = conSelectionFontColor;
    this.conSelectionLineBgColor = conSelectionLineBgColor;
    this.conWriteBottomClear = conWriteBottomClear;
    this.conWriteBottomCopyAll = conWriteBottomCopyAll;
    this.conWriteBottomInfo = conWriteBottomInfo;
    this.conWriteBottomPaste = conWriteBottomPaste;
    this.imageLineColor = imageLineColor;
    this.imageLineColorLock = imageLineColorLock;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageViewBgColor = imageViewBgColor;
    this.imageViewFontStyle = imageViewFontStyle;
    this.ivFontColo = ivFontColo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use layout-specific
   * calls without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree: with no parent, the root gets no layout params from a container and is
   * not added anywhere.
   */
  @NonNull
  public static BottomSheetOptionsWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; a null parent with false behaves like the one-argument form.
   */
  @NonNull
  public static BottomSheetOptionsWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false while still passing parent, so LayoutInflater can build
    // layout params for the root from the parent without adding it; the returned view is then the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_options_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the IDs below, including one inflated elsewhere; the root
   * itself must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static BottomSheetOptionsWriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // The labeled block sends every failed lookup to the same error path, and id is written before
    // each lookup so it still names the view that was not found after the break.
    missingId: {
      id = R.id.conBgColor;
      ConstraintLayout conBgColor = ViewBindings.findChildViewById(rootView, id);
      if (conBgColor == null) {
        break missingId;
      }

      id = R.id.conFontColor;
      ConstraintLayout conFontColor = ViewBindings.findChildViewById(rootView, id);
      if (conFontColor == null) {
        break missingId;
      }

      id = R.id.conFontStyle;
      ConstraintLayout conFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (conFontStyle == null) {
        break missingId;
      }

      id = R.id.conLineColor;
      ConstraintLayout conLineColor = ViewBindings.findChildViewById(rootView, id);
      if (conLineColor == null) {
        break missingId;
      }

      id = R.id.conSelectionFontColor;
      ConstraintLayout conSelectionFontColor = ViewBindings.findChildViewById(rootView, id);
      if (conSelectionFontColor == null) {
        break missingId;
      }

      id = R.id.conSelectionLineBgColor;
      ConstraintLayout conSelectionLineBgColor = ViewBindings.findChildViewById(rootView, id);
      if (conSelectionLineBgColor == null) {
        break missingId;
      }

      id = R.id.conWriteBottomClear;
      ConstraintLayout conWriteBottomClear = ViewBindings.findChildViewById(rootView, id);
      if (conWriteBottomClear == null) {
        break missingId;
      }

      id = R.id.conWriteBottomCopyAll;
      ConstraintLayout conWriteBottomCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (conWriteBottomCopyAll == null) {
        break missingId;
      }

      id = R.id.conWriteBottomInfo;
      ConstraintLayout conWriteBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (conWriteBottomInfo == null) {
        break missingId;
      }

      id = R.id.conWriteBottomPaste;
      ConstraintLayout conWriteBottomPaste = ViewBindings.findChildViewById(rootView, id);
      if (conWriteBottomPaste == null) {
        break missingId;
      }

      id = R.id.imageLineColor;
      ImageView imageLineColor = ViewBindings.findChildViewById(rootView, id);
      if (imageLineColor == null) {
        break missingId;
      }

      // The result is assigned to LottieAnimationView, so a view of another class under this ID
      // throws ClassCastException instead of taking the missing-view path.
      id = R.id.imageLineColorLock;
      LottieAnimationView imageLineColorLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLineColorLock == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageViewBgColor;
      ImageView imageViewBgColor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBgColor == null) {
        break missingId;
      }

      id = R.id.imageViewFontStyle;
      ImageView imageViewFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFontStyle == null) {
        break missingId;
      }

      id = R.id.ivFontColo;
      ImageView ivFontColo = ViewBindings.findChildViewById(rootView, id);
      if (ivFontColo == null) {
        break missingId;
      }

      return new BottomSheetOptionsWriteBinding((ConstraintLayout) rootView, conBgColor,
          conFontColor, conFontStyle, conLineColor, conSelectionFontColor, conSelectionLineBgColor,
          conWriteBottomClear, conWriteBottomCopyAll, conWriteBottomInfo, conWriteBottomPaste,
          imageLineColor, imageLineColorLock, imageView2, imageView3, imageView4, imageView5,
          imageViewBgColor, imageViewFontStyle, ivFontColo);
    }
    // Example: if conBgColor and conFontColor were found but conFontStyle was not, id holds
    // R.id.conFontStyle here, and getResourceName turns it into a name of the form
    // package:id/conFontStyle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes the failure appear at bind time, with the
    // resource name in the message, instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
