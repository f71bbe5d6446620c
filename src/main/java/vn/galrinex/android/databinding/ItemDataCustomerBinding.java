/*
 * Exposes ten views of item_data_customer as final fields, including a SwipeLayout from the
 * accordionswipelayout library. It offers inflate and bind entry points that all reach
 * ViewDataBinding with R.layout.item_data_customer. A subclass finds the views and passes them to
 * the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package vn.galrinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alexandrius.accordionswipelayout.library.SwipeLayout;

import vn.galrinex.android.R;
import vn.galrinex.android.ui.customview.image.CircleImageView;
import vn.galrinex.android.ui.customview.text.TextViewNormal;

public abstract class ItemDataCustomerBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivCustomer;

  /**
   * Typed as a plain TextView, not as an image view.
   */
  @NonNull
  public final TextView ivGift;

  @NonNull
  public final LinearLayout llItemCustomer;

  /**
   * The only view from the swipe library, so code that reaches it depends on SwipeLayout's own
   * API.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextViewNormal tvCustomerPhone;

  @NonNull
  public final TextViewNormal tvFriendly;

  @NonNull
  public final TextViewNormal tvName;

  @NonNull
  public final TextViewNormal tvNameAvatar;

  @NonNull
  public final TextViewNormal tvVip;

  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Parameters follow alphabetical field order, so a subclass must hand each view to the parameter
   * of the same name; _localFieldCount is forwarded as is.
   */
  protected ItemDataCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivCustomer, TextView ivGift, LinearLayout llItemCustomer,
      SwipeLayout swipeLayout, TextViewNormal tvCustomerPhone, TextViewNormal tvFriendly,
      TextViewNormal tvName, TextViewNormal tvNameAvatar, TextViewNormal tvVip,
      RelativeLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCustomer = ivCustomer;
    this.ivGift = ivGift;
    this.llItemCustomer = llItemCustomer;
    this.swipeLayout = swipeLayout;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvFriendly = tvFriendly;
    this.tvName = tvName;
    this.tvNameAvatar = tvNameAvatar;
    this.tvVip = tvVip;
    this.viewRoot = viewRoot;
  }

  /**
   * Uses the default component; a null root means the view is returned unattached whatever
   * attachToRoot says.
   */
  @NonNull
  public static ItemDataCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemDataCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload finishes here, inflating R.layout.item_data_customer.
    return ViewDataBinding.<ItemDataCustomerBinding>inflateInternal(inflater, R.layout.item_data_customer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the result to a view group.
   */
  @NonNull
  public static ItemDataCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemDataCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDataCustomerBinding>inflateInternal(inflater, R.layout.item_data_customer, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_data_customer.
   */
  public static ItemDataCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDataCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing component first resolves to the inherited ViewDataBinding.bind(Object, View, int),
    // so this does not recurse into bind(View, Object).
    return (ItemDataCustomerBinding)bind(component, view, R.layout.item_data_customer);
  }
}
