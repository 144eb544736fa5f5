/*
 * Gives typed access to the views of item_speaker_transcribe_layout: a back ImageView, a
 * NestedScrollView and two TextViews for a speaker name and a sentence, all under a
 * ConstraintLayout root. The inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the root to bind. bind resolves the four children in a fixed order and stops at the
 * first one that is absent, so the exception names only that first id even when later ones are
 * also missing.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;

public final class ItemSpeakerTranscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final NestedScrollView scrollSpeakerSentence;

  @NonNull
  public final TextView tvSpeakerName;

  @NonNull
  public final TextView tvSpeakerSentence;

  private ItemSpeakerTranscribeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBack, @NonNull NestedScrollView scrollSpeakerSentence,
      @NonNull TextView tvSpeakerName, @NonNull TextView tvSpeakerSentence) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.scrollSpeakerSentence = scrollSpeakerSentence;
    this.tvSpeakerName = tvSpeakerName;
    this.tvSpeakerSentence = tvSpeakerSentence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakerTranscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params against,
    // so the XML layout attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakerTranscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater create layout params for the
    // root from that parent before it is added.
    View root = inflater.inflate(R.layout.item_speaker_transcribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakerTranscribeLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to report it.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed. For
    // example, if tvSpeakerName is absent, id equals R.id.tvSpeakerName and the icBack and
    // scrollSpeakerSentence already found are discarded.
    missingId: {
      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.scrollSpeakerSentence;
      NestedScrollView scrollSpeakerSentence = ViewBindings.findChildViewById(rootView, id);
      if (scrollSpeakerSentence == null) {
        break missingId;
      }

      id = R.id.tvSpeakerName;
      TextView tvSpeakerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerName == null) {
        break missingId;
      }

      id = R.id.tvSpeakerSentence;
      TextView tvSpeakerSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerSentence == null) {
        break missingId;
      }

      return new ItemSpeakerTranscribeLayoutBinding((ConstraintLayout) rootView, icBack,
          scrollSpeakerSentence, tvSpeakerName, tvSpeakerSentence);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
