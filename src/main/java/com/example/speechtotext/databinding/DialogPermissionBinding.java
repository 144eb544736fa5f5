/*
 * Declares the data-binding holder for the dialog_permission layout, with one final field per view
 * that the layout exposes. It extends ViewDataBinding and does no view lookup itself. Every static
 * inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.dialog_permission, and that helper builds the instance. Overloads without a binding
 * component pass DataBindingUtil.getDefaultComponent(), so the paired overloads differ only in
 * whether the component is explicit.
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

public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPermissionDescription;

  /**
   * Protected because the class is abstract and is only built through the library helpers below.
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding. The view
   * arguments are stored as they arrive, in the same order as the fields.
   */
  protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlert, TextView tvAlert, TextView tvCancel, TextView tvOk,
      TextView tvPermissionDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlert = ivAlert;
    this.tvAlert = tvAlert;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPermissionDescription = tvPermissionDescription;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component held by DataBindingUtil, so a component set there reaches this
    // binding without being passed by the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is for internal use only.  Users of the library should call {@link
   * DialogPermissionBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // parent and attachToParent are passed on unchanged, so any attaching to parent happens inside
    // inflateInternal and not in this class.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form ends in the overload below, which uses null and false for parent and
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is for internal use only.  Users of the library should call {@link
   * DialogPermissionBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToParent false, the new root stays detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, bindingComponent);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_permission, using the same default component as
    // the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is for internal use only.  Users of the library should call {@link
   * DialogPermissionBinding#bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base class's bind is keyed by the layout id and returns a general ViewDataBinding, so
    // the result is cast to this type. The cast fails if what comes back is not a
    // DialogPermissionBinding.
    return (DialogPermissionBinding)bind(bindingComponent, view, R.layout.dialog_permission);
  }
}
