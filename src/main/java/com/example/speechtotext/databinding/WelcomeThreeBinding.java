/*
 * Holds typed references to the views of the welcome_three layout: an image and two text views,
 * message and tire, under a ConstraintLayout root. Either inflate overload creates the tree and
 * hands it to bind, and bind can also wrap an existing root. bind checks the three children in a
 * fixed order and throws on the first one it cannot find, so a returned instance has all fields
 * set.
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

public final class WelcomeThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tire;

  private WelcomeThreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView15,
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
  public static WelcomeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The manual addView below requires a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.welcome_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id records the id being looked up before each search, so after a break it still names the
      // missing view. With imageView15 and message present but tire absent, the message names
      // tire.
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

      // The root is cast only once all three children exist. A root of another type throws
      // ClassCastException here.
      return new WelcomeThreeBinding((ConstraintLayout) rootView, imageView15, message, tire);
    }
    // Maps the numeric id to its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
