/*
 * Declares the typed view fields of the item_product_service_pay layout and the static ways to
 * obtain a binding for it. inflate(inflater) and the parent-taking overload add DataBindingUtil's
 * default component, then call deprecated overloads. Those pass R.layout.item_product_service_pay
 * to inflateInternal and cast the result. bind works the same way for a view that already exists.
 * The protected constructor receives the six views from a concrete subclass and keeps them in
 * final fields.
 */
package vn.galrinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.galrinex.android.R;
import vn.galrinex.android.ui.customview.relativelayout.RatioRelativeLayout;
import vn.galrinex.android.ui.customview.text.TextViewBad;
import vn.galrinex.android.ui.customview.text.TextViewNormal;

public abstract class ItemProductServicePayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final RatioRelativeLayout rlContent;

  @NonNull
  public final TextViewNormal tvCode;

  @NonNull
  public final TextViewNormal tvContent;

  @NonNull
  public final TextViewNormal tvMoney;

  /**
   * Typed TextViewBad, unlike the four TextViewNormal fields.
   */
  @NonNull
  public final TextViewBad tvNumber;

  /**
   * The subclass passes views positionally in this order, so a change here must be matched by the
   * cast order there.
   */
  protected ItemProductServicePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, RatioRelativeLayout rlContent, TextViewNormal tvCode,
      TextViewNormal tvContent, TextViewNormal tvMoney, TextViewBad tvNumber) {
    // The parent is set up first; the view fields are filled in afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.rlContent = rlContent;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ItemProductServicePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductServicePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is an optional parent; attachToRoot controls whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductServicePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false leave the inflated view detached.
    return (ItemProductServicePayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_service_pay, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemProductServicePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemProductServicePayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_service_pay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemProductServicePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductServicePayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view from item_product_service_pay; the cast assumes that layout's binding
    // type.
    return (ItemProductServicePayBinding)bind(bindingComponent, view, R.layout.item_product_service_pay);
  }
}
