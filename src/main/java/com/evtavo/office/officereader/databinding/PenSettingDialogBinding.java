/*
 * Binds the pen_setting_dialog layout: two SeekBars with their TextViews, ok and cancel Buttons,
 * and the project's ColorPickerView, all under a LinearLayout root. inflate builds the view tree
 * and hands it to bind, which resolves seven ids in a fixed order. bind either returns a binding
 * with every field set or throws on the first missing id. Callers read and wire these fields
 * themselves; the binding only holds references.
 */
package com.evtavo.office.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.office.officereader.R;
import com.evtavo.office.system.dialog.ColorPickerView;

public final class PenSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar alphaBar;

  @NonNull
  public final TextView alphaView;

  @NonNull
  public final Button cancel;

  /**
   * Custom view from the system dialog package. The layout must declare this class under
   * colorPickerView, since a different view class would throw ClassCastException when the lookup
   * result is assigned.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final Button ok;

  @NonNull
  public final SeekBar strokeBar;

  @NonNull
  public final TextView strokeText;

  private PenSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull SeekBar alphaBar,
      @NonNull TextView alphaView, @NonNull Button cancel,
      @NonNull ColorPickerView colorPickerView, @NonNull Button ok, @NonNull SeekBar strokeBar,
      @NonNull TextView strokeText) {
    this.rootView = rootView;
    this.alphaBar = alphaBar;
    this.alphaView = alphaView;
    this.cancel = cancel;
    this.colorPickerView = colorPickerView;
    this.ok = ok;
    this.strokeBar = strokeBar;
    this.strokeText = strokeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PenSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PenSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pen_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PenSettingDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field-name order (alphaBar, alphaView, cancel, colorPickerView, ok,
      // strokeBar, strokeText), which fixes which id is reported when several are missing.
      id = R.id.alphaBar;
      SeekBar alphaBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaBar == null) {
        break missingId;
      }

      id = R.id.alphaView;
      TextView alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.strokeBar;
      SeekBar strokeBar = ViewBindings.findChildViewById(rootView, id);
      if (strokeBar == null) {
        break missingId;
      }

      id = R.id.strokeText;
      TextView strokeText = ViewBindings.findChildViewById(rootView, id);
      if (strokeText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new PenSettingDialogBinding((LinearLayout) rootView, alphaBar, alphaView, cancel,
          colorPickerView, ok, strokeBar, strokeText);
    }
    // Example: with cancel and strokeBar both missing, the break at cancel leaves id as
    // R.id.cancel, so strokeBar is never checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
