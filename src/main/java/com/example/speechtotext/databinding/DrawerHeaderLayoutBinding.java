/*
 * Binds the eighteen child views of the drawer_header_layout to public final fields. These are six
 * ConstraintLayout rows, one Guideline, eight ImageViews, a ScrollView and two TextViews. inflate
 * creates the tree and then calls bind. bind looks up each ID under the root in a fixed order,
 * casts the root to ConstraintLayout and passes all the views to the constructor. The first ID
 * that cannot be found stops the process with a NullPointerException that names it, and no binding
 * is returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;

public final class DrawerHeaderLayoutBinding implements ViewBinding {
  /**
   * This is the tree bind was given. getRoot returns it, for example to set as the drawer header
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conModsLan;

  @NonNull
  public final ConstraintLayout conPP;

  @NonNull
  public final ConstraintLayout conPScrollInside;

  @NonNull
  public final ConstraintLayout conQuit;

  @NonNull
  public final ConstraintLayout conRateUs;

  @NonNull
  public final ConstraintLayout conShare;

  /**
   * A Guideline is a View, so it is found and null-checked in the same way as the visible
   * children. Its layout must give it this ID, or bind throws.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView imgLan;

  @NonNull
  public final ImageView imgPp;

  @NonNull
  public final ImageView imgQuit;

  @NonNull
  public final ImageView imgRateUs;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivDrawerCross;

  /**
   * Held only as a reference; bind does not change its scroll position or its content.
   */
  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvLanName;

  /**
   * Arguments are assigned by position. Because many of them have the same type (six
   * ConstraintLayouts, eight ImageViews), swapping two of them at the call in bind would still
   * compile but would bind the wrong views.
   */
  private DrawerHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conModsLan, @NonNull ConstraintLayout conPP,
      @NonNull ConstraintLayout conPScrollInside, @NonNull ConstraintLayout conQuit,
      @NonNull ConstraintLayout conRateUs, @NonNull ConstraintLayout conShare,
      @NonNull Guideline guideline2, @NonNull ImageView imageView6, @NonNull ImageView imgFlag,
      @NonNull ImageView imgLan, @NonNull ImageView imgPp, @NonNull ImageView imgQuit,
      @NonNull ImageView imgRateUs, @NonNull ImageView imgShare, @NonNull ImageView ivDrawerCross,
      @NonNull ScrollView scrollView3, @NonNull TextView tvAppName, @NonNull TextView tvLanName) {
    this.rootView = rootView;
    this.conModsLan = conModsLan;
    this.conPP = conPP;
    this.conPScrollInside = conPScrollInside;
    this.conQuit = conQuit;
    this.conRateUs = conRateUs;
    this.conShare = conShare;
    this.guideline2 = guideline2;
    this.imageView6 = imageView6;
    this.imgFlag = imgFlag;
    this.imgLan = imgLan;
    this.imgPp = imgPp;
    this.imgQuit = imgQuit;
    this.imgRateUs = imgRateUs;
    this.imgShare = imgShare;
    this.ivDrawerCross = ivDrawerCross;
    this.scrollView3 = scrollView3;
    this.tvAppName = tvAppName;
    this.tvLanName = tvLanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach false, so the parent only decides the root's layout params.
   * When attachToParent is true, the root is added with addView before binding, and that call
   * throws if parent is null.
   */
  @NonNull
  public static DrawerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the throw. Falling through every check is
    // the only way to construct a binding.
    missingId: {
      id = R.id.conModsLan;
      ConstraintLayout conModsLan = ViewBindings.findChildViewById(rootView, id);
      if (conModsLan == null) {
        break missingId;
      }

      id = R.id.conPP;
      ConstraintLayout conPP = ViewBindings.findChildViewById(rootView, id);
      if (conPP == null) {
        break missingId;
      }

      id = R.id.conPScrollInside;
      ConstraintLayout conPScrollInside = ViewBindings.findChildViewById(rootView, id);
      if (conPScrollInside == null) {
        break missingId;
      }

      id = R.id.conQuit;
      ConstraintLayout conQuit = ViewBindings.findChildViewById(rootView, id);
      if (conQuit == null) {
        break missingId;
      }

      id = R.id.conRateUs;
      ConstraintLayout conRateUs = ViewBindings.findChildViewById(rootView, id);
      if (conRateUs == null) {
        break missingId;
      }

      id = R.id.conShare;
      ConstraintLayout conShare = ViewBindings.findChildViewById(rootView, id);
      if (conShare == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.imgLan;
      ImageView imgLan = ViewBindings.findChildViewById(rootView, id);
      if (imgLan == null) {
        break missingId;
      }

      id = R.id.imgPp;
      ImageView imgPp = ViewBindings.findChildViewById(rootView, id);
      if (imgPp == null) {
        break missingId;
      }

      id = R.id.imgQuit;
      ImageView imgQuit = ViewBindings.findChildViewById(rootView, id);
      if (imgQuit == null) {
        break missingId;
      }

      id = R.id.imgRateUs;
      ImageView imgRateUs = ViewBindings.findChildViewById(rootView, id);
      if (imgRateUs == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ivDrawerCross;
      ImageView ivDrawerCross = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerCross == null) {
        break missingId;
      }

      // The ScrollView is looked up from rootView like the other views, not used as a search root
      // for the views inside it.
      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvLanName;
      TextView tvLanName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanName == null) {
        break missingId;
      }

      // The argument order here must follow the constructor's parameter list exactly. The cast
      // fails with ClassCastException if the layout's root is a different type.
      return new DrawerHeaderLayoutBinding((ConstraintLayout) rootView, conModsLan, conPP,
          conPScrollInside, conQuit, conRateUs, conShare, guideline2, imageView6, imgFlag, imgLan,
          imgPp, imgQuit, imgRateUs, imgShare, ivDrawerCross, scrollView3, tvAppName, tvLanName);
    }
    // getResourceName gives the full resource name of the failed ID, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
