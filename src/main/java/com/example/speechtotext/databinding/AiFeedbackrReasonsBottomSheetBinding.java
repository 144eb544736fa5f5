/*
 * Wraps the bottom sheet's root view and finds its eleven required child views by id, keeping them
 * in public final fields for the caller. Both inflate overloads inflate the layout detached,
 * attach it to the parent only when asked, and then pass it to bind. bind looks up every id in a
 * fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Nothing is shared between instances
 * beyond the view references each one holds.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotext.R;

/**
 * Binds ai_feedbackr_reasons_bottom_sheet: five clickable option rows, the check box of each row,
 * and the submit button.
 */
public final class AiFeedbackrReasonsBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final ConstraintLayout option1;

  @NonNull
  public final ConstraintLayout option2;

  @NonNull
  public final ConstraintLayout option3;

  @NonNull
  public final ConstraintLayout option4;

  @NonNull
  public final ConstraintLayout option5;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the fields below is
   * ever null.
   */
  private AiFeedbackrReasonsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2,
      @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4, @NonNull CheckBox checkBox5,
      @NonNull ConstraintLayout option1, @NonNull ConstraintLayout option2,
      @NonNull ConstraintLayout option3, @NonNull ConstraintLayout option4,
      @NonNull ConstraintLayout option5) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFeedbackrReasonsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached root whose layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFeedbackrReasonsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the sheet's own root; with true, LayoutInflater
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.ai_feedbackr_reasons_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of ai_feedbackr_reasons_bottom_sheet, or a view whose children carry
   * the same ids.
   */
  @NonNull
  public static AiFeedbackrReasonsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still naming the view that was missing.
    missingId: {
      // The order of these lookups decides which id is reported: if both btnSubmit and option5 are
      // absent, the message names btnSubmit.
      id = R.id.btnSubmit;
      // findChildViewById searches rootView's children and their descendants, and returns null if
      // nothing matches.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      CheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.option1;
      ConstraintLayout option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      ConstraintLayout option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      ConstraintLayout option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      ConstraintLayout option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option5;
      ConstraintLayout option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded; the cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new AiFeedbackrReasonsBottomSheetBinding((ConstraintLayout) rootView, btnSubmit,
          checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, option1, option2, option3,
          option4, option5);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // com.example.speechtotext:id/checkBox2.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is unchecked, so an inflate call on a layout that lacks one of these ids
    // throws it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
