/*
 * Declares the typed binding for item_waiting_pay, holding its three text views in final fields
 * the constructor sets once. Rows come either from the inflate overloads, which all inflate
 * R.layout.item_waiting_pay through inflateInternal, or from bind on a row already inflated. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones.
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
 * Typed view holder for item_waiting_pay: a waiting order in the pay tab drop-down. The constructor
 * fills the fields once.
 */
public abstract class ItemWaitingPayBinding extends ViewDataBinding {
  @NonNull
  public final TextViewNormal tvCode;

  @NonNull
  public final TextViewNormal tvName;

  @NonNull
  public final TextViewNormal tvTime;

  /**
   * The subclass passes the views in parameter order tvCode, tvName, tvTime, taking them from
   * slots 2, 1 and 3.
   */
  protected ItemWaitingPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewNormal tvCode, TextViewNormal tvName, TextViewNormal tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemWaitingPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWaitingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the parent; with attachToRoot false it only supplies layout parameters for the row,
    // and with true the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaitingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemWaitingPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_waiting_pay, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemWaitingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemWaitingPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_waiting_pay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemWaitingPayBinding bind(@NonNull View view) {
    // Wraps an already inflated item_waiting_pay root with its typed fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaitingPayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemWaitingPayBinding)bind(bindingComponent, view, R.layout.item_waiting_pay);
  }
}
