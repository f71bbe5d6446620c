/*
 * Wraps the one text view of item_select_waiting_pay and provides factories that inflate or bind
 * that layout. The inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads
 * reach ViewDataBinding.bind with the layout id; the resulting ItemSelectWaitingPayBindingImpl
 * hands tvContent to this constructor. Overloads lacking a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package vn.galrinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.galrinex.android.R;
import vn.galrinex.android.ui.customview.text.TextViewNormal;

/**
 * Typed view holder for item_select_waiting_pay: the chosen waiting order shown in the pay tab
 * spinner. The constructor fills the fields once.
 */
public abstract class ItemSelectWaitingPayBinding extends ViewDataBinding {
  /**
   * The only view reference; it maps to tv_content.
   */
  @NonNull
  public final TextViewNormal tvContent;

  protected ItemSelectWaitingPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewNormal tvContent) {
    // The Impl passes 0 local fields, as the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemSelectWaitingPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the root overload with a null parent, so the inflater drops the root's layout_
    // attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectWaitingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectWaitingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSelectWaitingPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_waiting_pay, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSelectWaitingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemSelectWaitingPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_waiting_pay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSelectWaitingPayBinding bind(@NonNull View view) {
    // Binds only a view that is the root of item_select_waiting_pay.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectWaitingPayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemSelectWaitingPayBinding)bind(bindingComponent, view, R.layout.item_select_waiting_pay);
  }
}
