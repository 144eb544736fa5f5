/*
 * Binds the office_bottom_sheet layout: a LinearLayout root with three LinearLayout rows and a
 * page TextView. bind finds each of the four ids in order and throws a NullPointerException naming
 * the first one missing, so a returned binding always has every field set.
 */
package com.evtavo.office.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.office.officereader.R;

public final class OfficeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bsOrientation;

  @NonNull
  public final LinearLayout bsPageView;

  @NonNull
  public final LinearLayout bsShare;

  /**
   * Looked up after the three LinearLayout fields above, so a missing row is reported ahead of a
   * missing tvBsPage.
   */
  @NonNull
  public final TextView tvBsPage;

  private OfficeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bsOrientation, @NonNull LinearLayout bsPageView,
      @NonNull LinearLayout bsShare, @NonNull TextView tvBsPage) {
    this.rootView = rootView;
    this.bsOrientation = bsOrientation;
    this.bsPageView = bsPageView;
    this.bsShare = bsShare;
    this.tvBsPage = tvBsPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only provides layout params, and when attachToParent is true
    // it must be non-null for addView.
    View root = inflater.inflate(R.layout.office_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bsOrientation;
      LinearLayout bsOrientation = ViewBindings.findChildViewById(rootView, id);
      if (bsOrientation == null) {
        break missingId;
      }

      id = R.id.bsPageView;
      LinearLayout bsPageView = ViewBindings.findChildViewById(rootView, id);
      if (bsPageView == null) {
        break missingId;
      }

      id = R.id.bsShare;
      LinearLayout bsShare = ViewBindings.findChildViewById(rootView, id);
      if (bsShare == null) {
        break missingId;
      }

      id = R.id.tvBsPage;
      TextView tvBsPage = ViewBindings.findChildViewById(rootView, id);
      if (tvBsPage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even after all
      // four lookups have succeeded.
      return new OfficeBottomSheetBinding((LinearLayout) rootView, bsOrientation, bsPageView,
          bsShare, tvBsPage);
    }
    // Example: if bsShare is absent, bsOrientation and bsPageView pass, the break leaves id as
    // R.id.bsShare, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
