/*
 * Gives typed access to the views of the fragment_ai_chat layout, so callers never look them up by
 * ID themselves. An instance comes from inflate, which builds the layout and hands its root to
 * bind, or from bind alone on a view tree that is already inflated. bind resolves ten required
 * children below the root and passes them to the private constructor, together with the root cast
 * to ConstraintLayout. Every field is final and is set once there. If any of the ten is absent, no
 * instance is made and a NullPointerException names the missing ID.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAiChatBinding implements ViewBinding {
  /**
   * Private root of the inflated layout, exposed only through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoChat;

  @NonNull
  public final MaterialCardView cvQuestionTitle;

  @NonNull
  public final ImageView icAskQuestionNow;

  @NonNull
  public final ImageView imgNoChat;

  @NonNull
  public final LottieAnimationView loadingChatLottie;

  @NonNull
  public final RecyclerView rvChatAndSuggestion;

  @NonNull
  public final TextView tryAgain;

  /**
   * Typed as EditText, so the view carrying this ID must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText tvEnterQuestion;

  @NonNull
  public final TextView tvNoChat;

  @NonNull
  public final TextView tvSuggestionTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private FragmentAiChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoChat, @NonNull MaterialCardView cvQuestionTitle,
      @NonNull ImageView icAskQuestionNow, @NonNull ImageView imgNoChat,
      @NonNull LottieAnimationView loadingChatLottie, @NonNull RecyclerView rvChatAndSuggestion,
      @NonNull TextView tryAgain, @NonNull EditText tvEnterQuestion, @NonNull TextView tvNoChat,
      @NonNull TextView tvSuggestionTitle) {
    this.rootView = rootView;
    this.clNoChat = clNoChat;
    this.cvQuestionTitle = cvQuestionTitle;
    this.icAskQuestionNow = icAskQuestionNow;
    this.imgNoChat = imgNoChat;
    this.loadingChatLottie = loadingChatLottie;
    this.rvChatAndSuggestion = rvChatAndSuggestion;
    this.tryAgain = tryAgain;
    this.tvEnterQuestion = tvEnterQuestion;
    this.tvNoChat = tvNoChat;
    this.tvSuggestionTitle = tvSuggestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout params declared on the root, and the returned
    // root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build LayoutParams for the root. Attaching
    // happens solely through the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root ConstraintLayout; the cast in the return throws
   * ClassCastException for any other class, even after all lookups pass.
   */
  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      id = R.id.clNoChat;
      // findChildViewById is generic, so a view with this ID but of another class fails here with
      // ClassCastException instead of yielding null.
      ConstraintLayout clNoChat = ViewBindings.findChildViewById(rootView, id);
      if (clNoChat == null) {
        break missingId;
      }

      id = R.id.cvQuestionTitle;
      MaterialCardView cvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.icAskQuestionNow;
      ImageView icAskQuestionNow = ViewBindings.findChildViewById(rootView, id);
      if (icAskQuestionNow == null) {
        break missingId;
      }

      id = R.id.imgNoChat;
      ImageView imgNoChat = ViewBindings.findChildViewById(rootView, id);
      if (imgNoChat == null) {
        break missingId;
      }

      id = R.id.loadingChatLottie;
      LottieAnimationView loadingChatLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingChatLottie == null) {
        break missingId;
      }

      id = R.id.rvChatAndSuggestion;
      RecyclerView rvChatAndSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvChatAndSuggestion == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tvEnterQuestion;
      EditText tvEnterQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterQuestion == null) {
        break missingId;
      }

      id = R.id.tvNoChat;
      TextView tvNoChat = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChat == null) {
        break missingId;
      }

      id = R.id.tvSuggestionTitle;
      TextView tvSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentAiChatBinding((ConstraintLayout) rootView, clNoChat, cvQuestionTitle,
          icAskQuestionNow, imgNoChat, loadingChatLottie, rvChatAndSuggestion, tryAgain,
          tvEnterQuestion, tvNoChat, tvSuggestionTitle);
    }
    // id still holds the ID of the failed search, because every step sets it before looking.
    // getResourceName formats it as package:type/entry, for example
    // com.example.speechtotext:id/tvNoChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
