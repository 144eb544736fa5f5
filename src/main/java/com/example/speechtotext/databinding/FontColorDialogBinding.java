/*
 * Binds the font_color_dialog layout, which has two MaterialButtons, a RecyclerView and a heading
 * TextView. inflate builds the view tree and then calls bind. bind finds each view by ID in
 * declaration order and throws a NullPointerException naming the first absent one, so callers
 * never receive a binding with a missing view.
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

public final class FontColorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton delButton;

  /**
   * bind only stores this reference. It sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewHead;

  /**
   * Reachable only from bind, so every argument has already been null-checked.
   */
  private FontColorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton delButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewHead) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.delButton = delButton;
    this.recyclerView = recyclerView;
    this.textViewHead = textViewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used for layout params during inflation, but attaching is left to addView and done
   * only when asked. Passing true with a null parent throws there.
   */
  @NonNull
  public static FontColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.font_color_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontColorDialogBinding bind(@NonNull View rootView) {
    int id;
    // cancelButton, recyclerView and textViewHead use the same IDs as in FontStyleDialogBinding.
    // Only delButton is specific to this layout, so a missing delButton is reported here before
    // recyclerView or textViewHead are checked.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delButton;
      MaterialButton delButton = ViewBindings.findChildViewById(rootView, id);
      if (delButton == null) {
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

      // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new FontColorDialogBinding((ConstraintLayout) rootView, cancelButton, delButton,
          recyclerView, textViewHead);
    }
    // The failed ID is still in id, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
