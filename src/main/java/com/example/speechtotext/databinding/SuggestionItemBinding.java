/*
 * Binds the suggestion_item layout, holding typed references to a question container, a card, an
 * image and a text view under a ConstraintLayout root. Either inflate overload builds the view
 * tree and passes it to bind. bind finds each of the four children by id in turn and throws on the
 * first one missing. Instances exist only when all four were found, since bind alone calls the
 * private constructor.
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
import com.google.android.material.card.MaterialCardView;

public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvQuestion;

  @NonNull
  public final MaterialCardView cvSuggestions;

  @NonNull
  public final ImageView imgChatBot;

  @NonNull
  public final TextView tvSuggestions;

  private SuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvQuestion, @NonNull MaterialCardView cvSuggestions,
      @NonNull ImageView imgChatBot, @NonNull TextView tvSuggestions) {
    this.rootView = rootView;
    this.cvQuestion = cvQuestion;
    this.cvSuggestions = cvSuggestions;
    this.imgChatBot = imgChatBot;
    this.tvSuggestions = tvSuggestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on break, it identifies the view that was not
      // found. For example, if cvQuestion and cvSuggestions exist but imgChatBot does not, the
      // message names imgChatBot.
      id = R.id.cvQuestion;
      ConstraintLayout cvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestion == null) {
        break missingId;
      }

      id = R.id.cvSuggestions;
      MaterialCardView cvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (cvSuggestions == null) {
        break missingId;
      }

      id = R.id.imgChatBot;
      ImageView imgChatBot = ViewBindings.findChildViewById(rootView, id);
      if (imgChatBot == null) {
        break missingId;
      }

      id = R.id.tvSuggestions;
      TextView tvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestions == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root of the wrong type
      // therefore throws ClassCastException only once every child exists.
      return new SuggestionItemBinding((ConstraintLayout) rootView, cvQuestion, cvSuggestions,
          imgChatBot, tvSuggestions);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
