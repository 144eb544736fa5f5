/*
 * Binds one entry of the notes_item layout, whose root is a MaterialCardView, to typed fields. The
 * inflate overloads create the entry and pass its root to bind. bind finds the guideline, the
 * options icon, the identity icon, the date text and the title text. It returns them with the card
 * in one binding, so a caller looks each view up once per inflated entry.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;
import com.google.android.material.card.MaterialCardView;

public final class NotesItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline guideItem;

  @NonNull
  public final ImageView imgOptionsItem;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final TextView noteDate;

  @NonNull
  public final TextView textTitle;

  private NotesItemBinding(@NonNull MaterialCardView rootView, @NonNull Guideline guideItem,
      @NonNull ImageView imgOptionsItem, @NonNull ImageView ivIdentity, @NonNull TextView noteDate,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.guideItem = guideItem;
    this.imgOptionsItem = imgOptionsItem;
    this.ivIdentity = ivIdentity;
    this.noteDate = noteDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned root stays detached. The parent, when given,
    // only supplies layout params. attachToParent true adds the view afterwards and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.notes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, and a null result breaks out of the labelled block with id still
    // pointing at that view.
    int id;
    missingId: {
      id = R.id.guideItem;
      // The Guideline is a required child like the visible views. If it is missing, bind fails
      // just as it would for a missing text view.
      Guideline guideItem = ViewBindings.findChildViewById(rootView, id);
      if (guideItem == null) {
        break missingId;
      }

      id = R.id.imgOptionsItem;
      ImageView imgOptionsItem = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionsItem == null) {
        break missingId;
      }

      id = R.id.ivIdentity;
      ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.noteDate;
      TextView noteDate = ViewBindings.findChildViewById(rootView, id);
      if (noteDate == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView. Any other root type throws ClassCastException here,
      // after all five children were found.
      return new NotesItemBinding((MaterialCardView) rootView, guideItem, imgOptionsItem, ivIdentity,
          noteDate, textTitle);
    }
    // The thrown message carries the full resource name, for example ending in id/noteDate when
    // only noteDate is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
