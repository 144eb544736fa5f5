/*
 * Inflates or wraps the app_activity layout and exposes its required child views as final fields,
 * including the nested small native ad layout through its own binding. bind looks up each id in a
 * fixed order inside a labeled block and leaves the block at the first missing view. It then
 * throws a NullPointerException naming that id, so callers get either a fully populated binding or
 * an exception, never a binding with unset fields.
 */
package com.evtavo.office.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evtavo.office.officereader.R;

public final class AppActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final FrameLayout appFrame;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatImageView enterFullScreen;

  @NonNull
  public final FloatingActionButton exitFullScreen;

  @NonNull
  public final TextView headerText;

  /**
   * Not looked up by id: it is the root view itself cast to CoordinatorLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final ImageView shareFile;

  @NonNull
  public final ConstraintLayout toolbarApp;

  private AppActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull FrameLayout appFrame,
      @NonNull ImageView backBtn, @NonNull AppCompatImageView enterFullScreen,
      @NonNull FloatingActionButton exitFullScreen, @NonNull TextView headerText,
      @NonNull CoordinatorLayout parent, @NonNull ImageView shareFile,
      @NonNull ConstraintLayout toolbarApp) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.appFrame = appFrame;
    this.backBtn = backBtn;
    this.enterFullScreen = enterFullScreen;
    this.exitFullScreen = exitFullScreen;
    this.headerText = headerText;
    this.parent = parent;
    this.shareFile = shareFile;
    this.toolbarApp = toolbarApp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.app_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The included layout is bound right away, so a view missing inside it throws from that
      // nested bind before any later id here is checked.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.appFrame;
      FrameLayout appFrame = ViewBindings.findChildViewById(rootView, id);
      if (appFrame == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.enterFullScreen;
      AppCompatImageView enterFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (enterFullScreen == null) {
        break missingId;
      }

      id = R.id.exitFullScreen;
      FloatingActionButton exitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (exitFullScreen == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.shareFile;
      ImageView shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.toolbarApp;
      ConstraintLayout toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      return new AppActivityBinding((CoordinatorLayout) rootView, binding_adLayout, appFrame,
          backBtn, enterFullScreen, exitFullScreen, headerText, parent, shareFile, toolbarApp);
    }
    // Reached only through a break, so id holds the first missing view in check order. If backBtn
    // and headerText were both absent, the message would name backBtn only, in the
    // "package:id/name" form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
