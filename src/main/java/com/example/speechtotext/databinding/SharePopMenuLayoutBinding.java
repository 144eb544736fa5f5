/*
 * Gives typed access to the five views of share_pop_menu_layout, which are three TextViews and two
 * plain Views. inflate builds the tree and passes its root to bind. bind finds each view by id in
 * order and builds the object only when all of them exist, and otherwise throws with the resource
 * name of the first missing id.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;

public final class SharePopMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView asPdf;

  @NonNull
  public final TextView asTxt;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Only bind calls this, after all five lookups have succeeded, so every field is non-null.
   */
  private SharePopMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView asPdf,
      @NonNull TextView asTxt, @NonNull TextView copyText, @NonNull View line,
      @NonNull View line1) {
    this.rootView = rootView;
    this.asPdf = asPdf;
    this.asTxt = asTxt;
    this.copyText = copyText;
    this.line = line;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation, and the root is attached afterwards
   * through addView. That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static SharePopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If asPdf and asTxt are found but copyText is not, the break leaves id at R.id.copyText, and
    // the message names that id. line and line1 are then never looked up.
    missingId: {
      id = R.id.asPdf;
      TextView asPdf = ViewBindings.findChildViewById(rootView, id);
      if (asPdf == null) {
        break missingId;
      }

      id = R.id.asTxt;
      TextView asTxt = ViewBindings.findChildViewById(rootView, id);
      if (asTxt == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.line;
      // line and line1 are looked up as plain View, so a view of any type carrying these ids
      // passes the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      return new SharePopMenuLayoutBinding((ConstraintLayout) rootView, asPdf, asTxt, copyText,
          line, line1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
