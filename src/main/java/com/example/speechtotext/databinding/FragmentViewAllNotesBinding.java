/*
 * Binds the fragment_view_all_notes layout to typed fields. inflate builds the view tree and
 * optionally attaches it to a parent. bind then finds each required child by id and wraps the
 * included adLayout in its own binding. An instance is built only once every lookup succeeds. A
 * missing id stops binding with a NullPointerException that names the resource, so callers get
 * either a complete binding or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotext.R;

/**
 * Every public field is final and set only through bind, so the fields reflect the view tree given
 * to bind at that moment.
 */
public final class FragmentViewAllNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplashNativeAdLayoutBinding adLayout;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LottieAnimationView clPremium;

  @NonNull
  public final ConstraintLayout conNoItemDash;

  @NonNull
  public final ConstraintLayout conSavedNotedTop;

  @NonNull
  public final ConstraintLayout conTopSaved;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imageViewNoData;

  @NonNull
  public final ImageView imgViewArrow;

  @NonNull
  public final ImageView imgViewDel;

  /**
   * Held as the RecyclerView itself. bind attaches no adapter or layout manager, so those are left
   * to the caller.
   */
  @NonNull
  public final RecyclerView recyclerviewNotes;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * Private and reached only from bind. The arguments are positional, so the call in bind must
   * list them in this order.
   */
  private FragmentViewAllNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding adLayout, @NonNull ConstraintLayout clHeader,
      @NonNull LottieAnimationView clPremium, @NonNull ConstraintLayout conNoItemDash,
      @NonNull ConstraintLayout conSavedNotedTop, @NonNull ConstraintLayout conTopSaved,
      @NonNull ImageView icBack, @NonNull ImageView imageViewNoData, @NonNull ImageView imgViewArrow,
      @NonNull ImageView imgViewDel, @NonNull RecyclerView recyclerviewNotes,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.clHeader = clHeader;
    this.clPremium = clPremium;
    this.conNoItemDash = conNoItemDash;
    this.conSavedNotedTop = conSavedNotedTop;
    this.conTopSaved = conTopSaved;
    this.icBack = icBack;
    this.imageViewNoData = imageViewNoData;
    this.imgViewArrow = imgViewArrow;
    this.imgViewDel = imgViewDel;
    this.recyclerviewNotes = recyclerviewNotes;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs the root's layout params here. attachToRoot is
    // false, so the returned view is the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_view_all_notes, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllNotesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Any break jumps past the return to the error path, with id left at the lookup that failed.
    // For example, a layout without recyclerviewNotes reaches the throw with id equal to
    // R.id.recyclerviewNotes.
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The included ad layout is bound right away, before clHeader is checked.
      SplashNativeAdLayoutBinding binding_adLayout = SplashNativeAdLayoutBinding.bind(adLayout);
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clPremium;
      LottieAnimationView clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.conNoItemDash;
      ConstraintLayout conNoItemDash = ViewBindings.findChildViewById(rootView, id);
      if (conNoItemDash == null) {
        break missingId;
      }

      id = R.id.conSavedNotedTop;
      ConstraintLayout conSavedNotedTop = ViewBindings.findChildViewById(rootView, id);
      if (conSavedNotedTop == null) {
        break missingId;
      }

      id = R.id.conTopSaved;
      ConstraintLayout conTopSaved = ViewBindings.findChildViewById(rootView, id);
      if (conTopSaved == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.imgViewArrow;
      ImageView imgViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgViewArrow == null) {
        break missingId;
      }

      id = R.id.imgViewDel;
      ImageView imgViewDel = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDel == null) {
        break missingId;
      }

      id = R.id.recyclerviewNotes;
      RecyclerView recyclerviewNotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNotes == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children were found.
      return new FragmentViewAllNotesBinding((ConstraintLayout) rootView, binding_adLayout,
          clHeader, clPremium, conNoItemDash, conSavedNotedTop, conTopSaved, icBack, imageViewNoData,
          imgViewArrow, imgViewDel, recyclerviewNotes, tvActivityTitle);
    }
    // getResourceName reports the id as a full resource name, so the message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
