/*
 * Declares the data-binding type for item_view_language, exposing a RadioButton, an ImageView and
 * a TextView as final fields. Static inflate and bind methods pass R.layout.item_view_language to
 * ViewDataBinding's inflateInternal or bind. Overloads lacking a component fill in
 * DataBindingUtil.getDefaultComponent(). ItemViewLanguageBindingImpl extends this class, locates
 * the three views and passes them to the protected constructor, so callers work with this abstract
 * type.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.speechtotext.R;

public abstract class ItemViewLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final TextView tvLanguage;

  /**
   * The subclass in this document passes 0 for _localFieldCount and views pulled from its bindings
   * array by slot.
   */
  protected ItemViewLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton checkBox, ImageView ivLanguage, TextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivLanguage = ivLanguage;
    this.tvLanguage = tvLanguage;
  }

  @NonNull
  public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so both paths
    // share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewLanguageBinding>inflateInternal(inflater, R.layout.item_view_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ItemViewLanguageBinding>inflateInternal(inflater, R.layout.item_view_language, null, false, component);
  }

  public static ItemViewLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from item_view_language, because the runtime builds the
    // binding from that layout id.
    return (ItemViewLanguageBinding)bind(component, view, R.layout.item_view_language);
  }
}
