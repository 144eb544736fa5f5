/*
 * Binds the font_style_dialog layout, which has cancel and OK MaterialButtons, a RecyclerView and
 * a heading TextView. Both inflate overloads end in bind, which looks up the four IDs in order,
 * casts the root and calls the private constructor. The first missing ID is thrown as a
 * NullPointerException, so a returned binding always holds all four views.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;
import com.google.android.material.button.MaterialButton;

public final class FontStyleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton okButton;

  /**
   * Only the reference is kept; bind attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewHead;

  /**
   * Private, so every instance goes through the checks in bind first.
   */
  private FontStyleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton okButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewHead) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.recyclerView = recyclerView;
    this.textViewHead = textViewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontStyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false so the parent's layout params are applied, then attaches by
   * addView only when requested. attachToParent true with a null parent fails at that call.
   */
  @NonNull
  public static FontStyleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.font_style_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontStyleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancelButton, okButton, recyclerView, textViewHead. Each one sets id
    // before its search, so a break reports exactly the view that failed.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewHead;
      TextView textViewHead = ViewBindings.findChildViewById(rootView, id);
      if (textViewHead == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a ConstraintLayout.
      return new FontStyleDialogBinding((ConstraintLayout) rootView, cancelButton, okButton,
          recyclerView, textViewHead);
    }
    // Only a failed lookup leads here; the message carries the resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
