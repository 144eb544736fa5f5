/*
 * Holds typed references to the views of the fragment_pdf_view layout, so callers reach them
 * without looking each one up again. Both inflate overloads create the layout and pass its root to
 * bind. bind finds every required view by ID in a fixed order and builds the instance only when
 * all of them are present. Otherwise it throws a NullPointerException that names the missing
 * resource.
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
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentPdfViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included ad layout in its own binding, found under ID ad_layout, so its inner views
   * are reached through this field rather than through a bare View.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding adLayout;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final ConstraintLayout conTopPdf;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView lineView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentPdfViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding adLayout, @NonNull ImageView backPress,
      @NonNull ConstraintLayout conTopPdf, @NonNull ImageView ivCopy, @NonNull ImageView ivShare,
      @NonNull TextView lineView, @NonNull PDFView pdfView, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backPress = backPress;
    this.conTopPdf = conTopPdf;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.lineView = lineView;
    this.pdfView = pdfView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the view is added
    // afterwards, so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById returns null when nothing under the root has this ID. The first null
      // breaks out, so when several views are missing only the earliest in this order is named.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      SplashNativeAdLayoutBinding binding_adLayout = SplashNativeAdLayoutBinding.bind(adLayout);

      id = R.id.backPress;
      ImageView backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.conTopPdf;
      ConstraintLayout conTopPdf = ViewBindings.findChildViewById(rootView, id);
      if (conTopPdf == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lineView;
      TextView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with a
      // ClassCastException even after every child was found.
      return new FragmentPdfViewBinding((ConstraintLayout) rootView, binding_adLayout, backPress,
          conTopPdf, ivCopy, ivShare, lineView, pdfView, textViewTitle);
    }
    // Reached only by a break, with id still set to the failed lookup. For example, if pdfView is
    // absent, id is R.id.pdfView and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
