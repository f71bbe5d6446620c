/*
 * Keeps typed references to the views of item_search_customer and offers static factories for it.
 * Each inflate overload ends in ViewDataBinding.inflateInternal and each bind in
 * ViewDataBinding.bind, both with this layout's id; the object they return is an
 * ItemSearchCustomerBindingImpl, which passes the found views to this constructor. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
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
import vn.galrinex.android.ui.customview.image.CircleImageView;
import vn.galrinex.android.ui.customview.text.TextViewNormal;

/**
 * Typed view holder for item_search_customer: a customer found while creating a booking. The
 * constructor fills the fields once.
 */
public abstract class ItemSearchCustomerBinding extends ViewDataBinding {
  /**
   * CircleImageView for the avatar; the three texts are TextViewNormal and map by id, e.g.
   * tvPhoneNumber to tv_phone_number.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextViewNormal tvAddress;

  @NonNull
  public final TextViewNormal tvName;

  @NonNull
  public final TextViewNormal tvPhoneNumber;

  /**
   * Parameters come in field-name order, which the Impl follows when it hands over its slots.
   */
  protected ItemSearchCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, TextViewNormal tvAddress, TextViewNormal tvName,
      TextViewNormal tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static ItemSearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the inflater drops the root's layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSearchCustomerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_customer, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemSearchCustomerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_customer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSearchCustomerBinding bind(@NonNull View view) {
    // Only the root view inflated from item_search_customer can be bound, since the lookup is
    // keyed by its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCustomerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemSearchCustomerBinding)bind(bindingComponent, view, R.layout.item_search_customer);
  }
}
