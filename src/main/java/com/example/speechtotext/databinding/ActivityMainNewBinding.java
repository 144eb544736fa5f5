/*
 * Wraps the drawer layout R.layout.activity_main_new in an object whose final fields hold its
 * required views, so callers reach them without repeated lookups. Either inflate overload inflates
 * the layout and passes its root to bind. bind finds each child by id, hands the two included
 * sub-layouts to their own binding classes, and calls the private constructor only once every view
 * is present. A missing view ends bind with a NullPointerException naming the resource, so an
 * instance never holds a null field.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BannerNativeAdLayoutBinding bannerNativeAd;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout conBottomNav;

  @NonNull
  public final DrawerHeaderLayoutBinding customNav;

  @NonNull
  public final DrawerLayout myDrawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navView;

  private ActivityMainNewBinding(@NonNull DrawerLayout rootView,
      @NonNull BannerNativeAdLayoutBinding bannerNativeAd,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout conBottomNav, @NonNull DrawerHeaderLayoutBinding customNav,
      @NonNull DrawerLayout myDrawerLayout, @NonNull FragmentContainerView navHostFragment,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.bannerNativeAd = bannerNativeAd;
    this.bottomNavigationView = bottomNavigationView;
    this.conBottomNav = conBottomNav;
    this.customNav = customNav;
    this.myDrawerLayout = myDrawerLayout;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because attaching here would make inflate
    // return the parent instead of the layout root that bind expects; parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null then or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; after a break it still names the first missing
    // one, which the error message reports.
    int id;
    missingId: {
      id = R.id.bannerNativeAd;
      View bannerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeAd == null) {
        break missingId;
      }
      // The view found is the root of an included layout, so its own bind resolves that layout's
      // children and throws in the same way if one is missing.
      BannerNativeAdLayoutBinding binding_bannerNativeAd = BannerNativeAdLayoutBinding.bind(bannerNativeAd);

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.conBottomNav;
      ConstraintLayout conBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (conBottomNav == null) {
        break missingId;
      }

      id = R.id.custom_nav;
      View customNav = ViewBindings.findChildViewById(rootView, id);
      if (customNav == null) {
        break missingId;
      }
      DrawerHeaderLayoutBinding binding_customNav = DrawerHeaderLayoutBinding.bind(customNav);

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // DrawerLayout.
      DrawerLayout myDrawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainNewBinding((DrawerLayout) rootView, binding_bannerNativeAd,
          bottomNavigationView, conBottomNav, binding_customNav, myDrawerLayout, navHostFragment,
          navView);
    }
    // Reached only via break; for example, if navView is absent, id is left as R.id.navView and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
