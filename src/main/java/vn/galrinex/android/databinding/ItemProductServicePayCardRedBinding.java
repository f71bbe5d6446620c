/*
 * Holds typed references to the views of one layout and offers static factories that inflate or
 * bind it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id; DataBindingUtil then creates ItemProductServicePayCardRedBindingImpl, whose
 * constructor passes the found views up to this one. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Typed view holder for item_product_service_pay_card_red: a member card of the current customer on
 * the pay screen. The constructor fills the fields once.
 */
public abstract class ItemProductServicePayCardRedBinding extends ViewDataBinding {
  /**
   * Each field is the view carrying the matching id in the layout, e.g. ivAvatar for iv_avatar.
   */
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
   * tvNumber is the only field typed TextViewBad; the other texts are TextViewNormal.
   */
  @NonNull
  public final TextViewBad tvNumber;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0 since the layout watches
   * none.
   */
  protected ItemProductServicePayCardRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, RatioRelativeLayout rlContent, TextViewNormal tvCode,
      TextViewNormal tvContent, TextViewNormal tvMoney, TextViewBad tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.rlContent = rlContent;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ItemProductServicePayCardRedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes; the root overload
    // with attachToRoot false keeps them without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductServicePayCardRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductServicePayCardRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemProductServicePayCardRedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_service_pay_card_red, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemProductServicePayCardRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemProductServicePayCardRedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_service_pay_card_red, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemProductServicePayCardRedBinding bind(@NonNull View view) {
    // view must be the root inflated from item_product_service_pay_card_red, since the lookup is
    // keyed by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductServicePayCardRedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemProductServicePayCardRedBinding)bind(bindingComponent, view, R.layout.item_product_service_pay_card_red);
  }
}
