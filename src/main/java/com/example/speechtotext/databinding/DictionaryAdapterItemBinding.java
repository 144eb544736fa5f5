/*
 * Holds typed references to the 23 child views of the dictionary_adapter_item layout, whose root
 * is a CardView. The views include nested ConstraintLayouts, a NestedScrollView, text views, image
 * views and one plain View. Both inflate overloads create the root from the layout and pass it to
 * bind. bind looks up each child by id in one fixed sequence and builds the holder only if all are
 * found. At the first id with no matching view, it stops and throws a NullPointerException naming
 * that id, so no instance ever has a missing view.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;

public final class DictionaryAdapterItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a CardView. bind sets it by casting the passed
   * view, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView aiBook;

  @NonNull
  public final ConstraintLayout clScrollView;

  @NonNull
  public final ConstraintLayout clWordDetail;

  @NonNull
  public final ConstraintLayout conDet;

  @NonNull
  public final ConstraintLayout conTranslatedOne;

  @NonNull
  public final ConstraintLayout conWhatMean;

  @NonNull
  public final TextView definition;

  @NonNull
  public final TextView definitionHeading;

  @NonNull
  public final TextView exampleHeading;

  @NonNull
  public final ImageView imgShareTranslated;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final TextView leftSyno;

  /**
   * Typed as plain View, so bind accepts any view class carrying the line1 id.
   */
  @NonNull
  public final View line1;

  /**
   * Held as a NestedScrollView; the layout element with this id must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView partOfSpeechNewDet;

  @NonNull
  public final ImageView person;

  @NonNull
  public final TextView synonymsHeading;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView whatMean;

  /**
   * Private so that instances come only from bind, after every view has been found. Arguments are
   * stored one to one in the fields, and bind must pass them in exactly this order.
   */
  private DictionaryAdapterItemBinding(@NonNull CardView rootView, @NonNull ImageView aiBook,
      @NonNull ConstraintLayout clScrollView, @NonNull ConstraintLayout clWordDetail,
      @NonNull ConstraintLayout conDet, @NonNull ConstraintLayout conTranslatedOne,
      @NonNull ConstraintLayout conWhatMean, @NonNull TextView definition,
      @NonNull TextView definitionHeading, @NonNull TextView exampleHeading,
      @NonNull ImageView imgShareTranslated, @NonNull ImageView ivCopy,
      @NonNull ImageView ivSpeaker, @NonNull TextView languageName, @NonNull TextView leftSyno,
      @NonNull View line1, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView partOfSpeechNewDet, @NonNull ImageView person,
      @NonNull TextView synonymsHeading, @NonNull TextView tvExample, @NonNull TextView tvPhonetic,
      @NonNull TextView tvWord, @NonNull TextView whatMean) {
    this.rootView = rootView;
    this.aiBook = aiBook;
    this.clScrollView = clScrollView;
    this.clWordDetail = clWordDetail;
    this.conDet = conDet;
    this.conTranslatedOne = conTranslatedOne;
    this.conWhatMean = conWhatMean;
    this.definition = definition;
    this.definitionHeading = definitionHeading;
    this.exampleHeading = exampleHeading;
    this.imgShareTranslated = imgShareTranslated;
    this.ivCopy = ivCopy;
    this.ivSpeaker = ivSpeaker;
    this.languageName = languageName;
    this.leftSyno = leftSyno;
    this.line1 = line1;
    this.nestedScrollView = nestedScrollView;
    this.partOfSpeechNewDet = partOfSpeechNewDet;
    this.person = person;
    this.synonymsHeading = synonymsHeading;
    this.tvExample = tvExample;
    this.tvPhonetic = tvPhonetic;
    this.tvWord = tvWord;
    this.whatMean = whatMean;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching: the root gets no parent-derived
    // layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the CardView root itself rather than parent. With
    // true, bind would receive parent and the CardView cast would not apply to it.
    View root = inflater.inflate(R.layout.dictionary_adapter_item, parent, false);
    if (attachToParent) {
      // Attaches after inflating, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryAdapterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, the exception always names the
      // earliest of them in this sequence.
      id = R.id.aiBook;
      ImageView aiBook = ViewBindings.findChildViewById(rootView, id);
      if (aiBook == null) {
        break missingId;
      }

      id = R.id.clScrollView;
      // Several nested ConstraintLayouts are looked up by id under rootView like any other child,
      // so each must carry its id in the layout.
      ConstraintLayout clScrollView = ViewBindings.findChildViewById(rootView, id);
      if (clScrollView == null) {
        break missingId;
      }

      id = R.id.clWordDetail;
      ConstraintLayout clWordDetail = ViewBindings.findChildViewById(rootView, id);
      if (clWordDetail == null) {
        break missingId;
      }

      id = R.id.conDet;
      ConstraintLayout conDet = ViewBindings.findChildViewById(rootView, id);
      if (conDet == null) {
        break missingId;
      }

      id = R.id.conTranslatedOne;
      ConstraintLayout conTranslatedOne = ViewBindings.findChildViewById(rootView, id);
      if (conTranslatedOne == null) {
        break missingId;
      }

      id = R.id.conWhatMean;
      ConstraintLayout conWhatMean = ViewBindings.findChildViewById(rootView, id);
      if (conWhatMean == null) {
        break missingId;
      }

      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      // The resource id here uses underscores while the field uses camelCase. Only the id has to
      // match the layout; the field name is just the Java handle for it.
      id = R.id.definition_heading;
      TextView definitionHeading = ViewBindings.findChildViewById(rootView, id);
      if (definitionHeading == null) {
        break missingId;
      }

      id = R.id.example_heading;
      TextView exampleHeading = ViewBindings.findChildViewById(rootView, id);
      if (exampleHeading == null) {
        break missingId;
      }

      id = R.id.imgShareTranslated;
      ImageView imgShareTranslated = ViewBindings.findChildViewById(rootView, id);
      if (imgShareTranslated == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // Like the other underscore ids, left_syno must exist under rootView or bind throws with
      // this id's resource name.
      id = R.id.left_syno;
      TextView leftSyno = ViewBindings.findChildViewById(rootView, id);
      if (leftSyno == null) {
        break missingId;
      }

      id = R.id.line1;
      // Because line1 is read as plain View, this check can fail only if no view with this id
      // exists, not because of its class.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The scroll container is found the same way as its content views. Views inside it are also
      // looked up directly from rootView rather than through this field.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.part_of_speech_new_det;
      TextView partOfSpeechNewDet = ViewBindings.findChildViewById(rootView, id);
      if (partOfSpeechNewDet == null) {
        break missingId;
      }

      id = R.id.person;
      ImageView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.synonyms_heading;
      TextView synonymsHeading = ViewBindings.findChildViewById(rootView, id);
      if (synonymsHeading == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvPhonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.whatMean;
      TextView whatMean = ViewBindings.findChildViewById(rootView, id);
      if (whatMean == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a CardView.
      return new DictionaryAdapterItemBinding((CardView) rootView, aiBook, clScrollView,
          clWordDetail, conDet, conTranslatedOne, conWhatMean, definition, definitionHeading,
          exampleHeading, imgShareTranslated, ivCopy, ivSpeaker, languageName, leftSyno, line1,
          nestedScrollView, partOfSpeechNewDet, person, synonymsHeading, tvExample, tvPhonetic,
          tvWord, whatMean);
    }
    // Example: if the first six lookups succeed but R.id.definition returns null, id is
    // R.id.definition here. The message then ends with that id's full resource name, and the
    // remaining 16 views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
