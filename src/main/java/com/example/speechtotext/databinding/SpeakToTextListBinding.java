/*
 * Gives typed access to the single TextView of speak_to_text_list together with its
 * ConstraintLayout root. inflate creates the layout and calls bind, which finds the one view or
 * throws with its id's name.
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

public final class SpeakToTextListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spinnerTextView;

  private SpeakToTextListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spinnerTextView) {
    this.rootView = rootView;
    this.spinnerTextView = spinnerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakToTextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams while inflating, and a true attachToParent needs a
   * non-null parent for addView.
   */
  @NonNull
  public static SpeakToTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.speak_to_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is only one lookup, so the failing id is already known at the throw and no labeled block
   * is needed.
   */
  @NonNull
  public static SpeakToTextListBinding bind(@NonNull View rootView) {
    int id = R.id.spinnerTextView;
    TextView spinnerTextView = ViewBindings.findChildViewById(rootView, id);
    if (spinnerTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new SpeakToTextListBinding((ConstraintLayout) rootView, spinnerTextView);
  }
}
