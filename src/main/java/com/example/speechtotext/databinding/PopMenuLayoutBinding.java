/*
 * Binds the pop_menu_layout layout to typed fields for four text actions (delete, rename, share,
 * transcribe) and three divider views. The inflate overloads build the tree and pass its root to
 * bind. bind looks up the seven children in a fixed order and returns the binding only when every
 * one is present. Otherwise it throws with the name of the first ID that returned null.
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

public final class PopMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView rename;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tvTranscribe;

  private PopMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull TextView rename,
      @NonNull TextView share, @NonNull TextView tvTranscribe) {
    this.rootView = rootView;
    this.delete = delete;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.rename = rename;
    this.share = share;
    this.tvTranscribe = tvTranscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without being attached to. The addView call handles
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Setting id just before each lookup means that, on a break, id identifies the failed lookup
    // and not a later one.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.line;
      // line, line1 and line2 are plain Views found by ID, so any view class with these IDs
      // satisfies the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvTranscribe;
      TextView tvTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribe == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed. A wrong root type
      // throws ClassCastException at this point.
      return new PopMenuLayoutBinding((ConstraintLayout) rootView, delete, line, line1, line2,
          rename, share, tvTranscribe);
    }
    // Lookups stop at the first null, so a layout missing both rename and tvTranscribe reports
    // only rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
