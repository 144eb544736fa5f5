/*
 * Binds item_standard_transcribe_layout, whose root is itself a NestedScrollView holding a
 * TextView for a transcription result. The inflate overloads hand the inflated root to bind, which
 * looks up only the TextView because the scroll view is the root. The root is exposed twice,
 * through getRoot and through the scrollView field, and both refer to the same object.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;

public final class ItemStandardTranscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same instance as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTranscribeResult;

  private ItemStandardTranscribeLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvTranscribeResult) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvTranscribeResult = tvTranscribeResult;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardTranscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardTranscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_standard_transcribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardTranscribeLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to report it.
    int id;
    missingId: {
      // Taken from rootView by cast instead of by lookup. A root that is not a NestedScrollView
      // throws ClassCastException here rather than the missing-view exception.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // This is the only id assigned in the block, so a break always reports tvTranscribeResult.
      id = R.id.tvTranscribeResult;
      TextView tvTranscribeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribeResult == null) {
        break missingId;
      }

      return new ItemStandardTranscribeLayoutBinding((NestedScrollView) rootView, scrollView,
          tvTranscribeResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
