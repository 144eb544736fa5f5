/*
 * Wraps the welcome_two layout, giving typed access to an image and the message and tire text
 * views under a ConstraintLayout root. The inflate methods build the view tree and pass it on to
 * bind. bind resolves each child by id in turn and throws when one is absent. Only bind reaches
 * the private constructor, and only after every lookup succeeds, so a built instance never holds a
 * null view.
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

public final class WelcomeTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tire;

  private WelcomeTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView15,
      @NonNull TextView message, @NonNull TextView tire) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
    this.message = message;
    this.tire = tire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a root that is not attached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params without attaching. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.welcome_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned just before each lookup, so a break carries the first missing view's id out
      // of the block. If imageView15 itself is absent, the error names imageView15 and the later
      // two are not checked.
      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tire;
      TextView tire = ViewBindings.findChildViewById(rootView, id);
      if (tire == null) {
        break missingId;
      }

      // The cast happens only after every child is found, and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new WelcomeTwoBinding((ConstraintLayout) rootView, imageView15, message, tire);
    }
    // The numeric id becomes its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
