/*
 * Declares the data-binding type for item_view_rate_us, with an ImageView and a TextView kept as
 * final fields. The class is abstract. The inflate overloads pass R.layout.item_view_rate_us to
 * ViewDataBinding's inflateInternal, and the bind overloads pass it to ViewDataBinding's bind, so
 * the runtime supplies the concrete instance. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.speechtotext.R;

public abstract class ItemViewRateUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvEmoji;

  /**
   * The concrete subclass supplies _localFieldCount and the two views found in the inflated tree.
   * They are stored once and never reassigned.
   */
  protected ItemViewRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmoji, TextView tvEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
    this.tvEmoji = tvEmoji;
  }

  @NonNull
  public static ItemViewRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewRateUsBinding>inflateInternal(inflater, R.layout.item_view_rate_us, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that the caller must attach.
    return ViewDataBinding.<ItemViewRateUsBinding>inflateInternal(inflater, R.layout.item_view_rate_us, null, false, component);
  }

  public static ItemViewRateUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewRateUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for item_view_rate_us, and the cast assumes view was
    // inflated from that layout.
    return (ItemViewRateUsBinding)bind(component, view, R.layout.item_view_rate_us);
  }
}
