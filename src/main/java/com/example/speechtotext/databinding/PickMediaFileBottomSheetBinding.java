/*
 * Gives typed access to the pick_media_file_bottom_sheet layout. It holds an audio card and a
 * video card, each with a title and a description text, plus a drag handle. The inflate overloads
 * create the tree and pass its root to bind. bind looks up the seven children in a fixed order
 * and, if all exist, returns them with the root ConstraintLayout in one binding. The first one
 * missing ends the lookups and causes a NullPointerException that names its resource.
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
import com.google.android.material.card.MaterialCardView;

public final class PickMediaFileBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView clAudioFile;

  @NonNull
  public final MaterialCardView clVideoFile;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final TextView tvAudioFileDesc;

  @NonNull
  public final TextView tvAudioFileTitle;

  @NonNull
  public final TextView tvVideoFileDesc;

  @NonNull
  public final TextView tvVideoFileTitle;

  private PickMediaFileBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView clAudioFile, @NonNull MaterialCardView clVideoFile,
      @NonNull View dragHandle, @NonNull TextView tvAudioFileDesc,
      @NonNull TextView tvAudioFileTitle, @NonNull TextView tvVideoFileDesc,
      @NonNull TextView tvVideoFileTitle) {
    this.rootView = rootView;
    this.clAudioFile = clAudioFile;
    this.clVideoFile = clVideoFile;
    this.dragHandle = dragHandle;
    this.tvAudioFileDesc = tvAudioFileDesc;
    this.tvAudioFileTitle = tvAudioFileTitle;
    this.tvVideoFileDesc = tvVideoFileDesc;
    this.tvVideoFileTitle = tvVideoFileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickMediaFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickMediaFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for it
    // without adding the view. attachToParent true adds it afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.pick_media_file_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickMediaFileBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the most recent ID looked up, so when a lookup returns null and breaks out of the
    // block, the throw below can name it.
    int id;
    missingId: {
      id = R.id.clAudioFile;
      MaterialCardView clAudioFile = ViewBindings.findChildViewById(rootView, id);
      if (clAudioFile == null) {
        break missingId;
      }

      id = R.id.clVideoFile;
      MaterialCardView clVideoFile = ViewBindings.findChildViewById(rootView, id);
      if (clVideoFile == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      // dragHandle is typed as a plain View, so any view class carrying this ID is accepted.
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.tvAudioFileDesc;
      TextView tvAudioFileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioFileDesc == null) {
        break missingId;
      }

      id = R.id.tvAudioFileTitle;
      TextView tvAudioFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioFileTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoFileDesc;
      TextView tvVideoFileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFileDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoFileTitle;
      TextView tvVideoFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFileTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all seven lookups pass. A root of another type
      // therefore throws ClassCastException instead of the missing-ID exception.
      return new PickMediaFileBottomSheetBinding((ConstraintLayout) rootView, clAudioFile,
          clVideoFile, dragHandle, tvAudioFileDesc, tvAudioFileTitle, tvVideoFileDesc,
          tvVideoFileTitle);
    }
    // For example, with tvVideoFileDesc absent, the lookups for the two cards, the drag handle and
    // both audio texts succeed. id is then left at R.id.tvVideoFileDesc, and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
