/*
 * Wraps the item_view layout, a ConstraintLayout root with one TextView exposed as textAbc. Every
 * inflation path ends in bind. bind returns the binding when the child with id text_abc is found
 * and otherwise throws a NullPointerException carrying that id's resource name.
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

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up in bind under R.id.text_abc.
   */
  @NonNull
  public final TextView textAbc;

  private ItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textAbc) {
    this.rootView = rootView;
    this.textAbc = textAbc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the three-argument overload never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.text_abc;
      // findChildViewById searches the root's descendants, so text_abc need not be a direct child
      // of the root.
      TextView textAbc = ViewBindings.findChildViewById(rootView, id);
      if (textAbc == null) {
        break missingId;
      }

      return new ItemViewBinding((ConstraintLayout) rootView, textAbc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
