package com.example.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.speechtotext.R;
import com.example.speechtotext.presentation.ui.activities.LanguageActivity;

/**
 * Data binding base for activity_language; ActivityLanguageBindingImpl fills these view fields and
 * applies the languageActivity variable.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  /**
   * The included native ad slot, a plain view-binding layout (native_ad_layout_without_media).
   */
  @NonNull
  public final NativeAdLayoutWithoutMediaBinding adLayout;

  /**
   * The included item_view_language row showing the language currently in use; a data binding of
   * its own, contained in this one.
   */
  @NonNull
  public final ItemViewLanguageBinding currentLanguageItem;

  @NonNull
  public final ImageView imgBackL;

  /**
   * The done tick; its click listener calls languageActivity.onLanguageSelected.
   */
  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final RecyclerView rvLanguages;

  @Bindable
  protected LanguageActivity mLanguageActivity;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes 1, for
   * currentLanguageItem.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdLayoutWithoutMediaBinding adLayout, ItemViewLanguageBinding currentLanguageItem,
      ImageView imgBackL, ImageView ivDone, RecyclerView rvLanguages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.currentLanguageItem = currentLanguageItem;
    this.imgBackL = imgBackL;
    this.ivDone = ivDone;
    this.rvLanguages = rvLanguages;
  }

  /**
   * The subclass stores the value and schedules a rebind that sets or clears ivDone's click
   * listener.
   */
  public abstract void setLanguageActivity(@Nullable LanguageActivity languageActivity);

  @Nullable
  public LanguageActivity getLanguageActivity() {
    return mLanguageActivity;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding are delegated to the data binding runtime, which creates the subclass
    // for this layout through the app's DataBinderMapperImpl.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attached to a parent, so the caller adds the root itself.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a layout other than activity_language.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
