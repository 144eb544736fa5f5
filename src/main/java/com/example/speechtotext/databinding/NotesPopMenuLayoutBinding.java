/*
 * Binds the notes_pop_menu_layout layout to typed fields for its delete, info and share text views
 * and its two divider views. The inflate overloads create the tree and pass its root to bind. bind
 * finds each child by ID in a fixed order and returns a binding when all five exist. Otherwise it
 * throws with the name of the first one it could not find.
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

public final class NotesPopMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView info;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView share;

  private NotesPopMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull TextView info, @NonNull View line1, @NonNull View line2, @NonNull TextView share) {
    this.rootView = rootView;
    this.delete = delete;
    this.info = info;
    this.line1 = line1;
    this.line2 = line2;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params. Attaching is done by the addView below, so
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.notes_pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesPopMenuLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 and line2 are typed as plain View, so any view class carrying these IDs satisfies
      // the lookup.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once every child has been found. A root of
      // another type throws ClassCastException here.
      return new NotesPopMenuLayoutBinding((ConstraintLayout) rootView, delete, info, line1, line2,
          share);
    }
    // If info and share are both missing, the message names info, because lookups stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
