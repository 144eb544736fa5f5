/*
 * Binds the welcome_one layout: a ConstraintLayout root with an image and two text views, named
 * message and tire. The inflate overloads build the tree and pass it to bind, which looks up the
 * three children in order and throws on the first missing one. Because bind alone calls the
 * private constructor, and only after every lookup succeeds, the public fields are never null.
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

public final class WelcomeOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tire;

  private WelcomeOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView15,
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
  public static WelcomeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attaching happens next, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name the view that was
      // missing. For example, if imageView15 is found but message is not, the error names message.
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

      // The root is cast only after all three lookups succeed, and throws ClassCastException if it
      // is not a ConstraintLayout.
      return new WelcomeOneBinding((ConstraintLayout) rootView, imageView15, message, tire);
    }
    // Turns the stored numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
