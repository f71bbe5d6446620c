/*
 * Exposes the eight views of item_card_money as final fields and gives inflate and bind entry
 * points that all end in ViewDataBinding with R.layout.item_card_money. ItemCardMoneyBindingImpl
 * and ItemCardMoneyBindingSw600dpLandImpl both extend it and pass the views to the protected
 * constructor in the same way. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package vn.galrinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.galrinex.android.R;
import vn.galrinex.android.ui.customview.text.TextViewNormal;

public abstract class ItemCardMoneyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idItemview;

  @NonNull
  public final TextViewNormal tvCode;

  @NonNull
  public final TextViewNormal tvExpireCard;

  @NonNull
  public final TextViewNormal tvName;

  @NonNull
  public final TextViewNormal tvRemainMoney;

  @NonNull
  public final TextViewNormal tvTypeCard;

  @NonNull
  public final TextViewNormal tvUsedMoneyCard;

  /**
   * An ImageView rather than a text view, so the text setters used on the other fields do not
   * apply to it.
   */
  @NonNull
  public final ImageView viewCheck;

  /**
   * Parameters follow alphabetical field order; a subclass that casts the wrong array slot to one
   * of these types fails with ClassCastException during construction.
   */
  protected ItemCardMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idItemview, TextViewNormal tvCode, TextViewNormal tvExpireCard,
      TextViewNormal tvName, TextViewNormal tvRemainMoney, TextViewNormal tvTypeCard,
      TextViewNormal tvUsedMoneyCard, ImageView viewCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idItemview = idItemview;
    this.tvCode = tvCode;
    this.tvExpireCard = tvExpireCard;
    this.tvName = tvName;
    this.tvRemainMoney = tvRemainMoney;
    this.tvTypeCard = tvTypeCard;
    this.tvUsedMoneyCard = tvUsedMoneyCard;
    this.viewCheck = viewCheck;
  }

  /**
   * Supplies the default component; with a null root the view comes back unattached regardless of
   * attachToRoot.
   */
  @NonNull
  public static ItemCardMoneyBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemCardMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with R.layout.item_card_money as the layout to inflate.
    return ViewDataBinding.<ItemCardMoneyBinding>inflateInternal(inflater, R.layout.item_card_money, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static ItemCardMoneyBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemCardMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardMoneyBinding>inflateInternal(inflater, R.layout.item_card_money, null, false, component);
  }

  /**
   * For a view already inflated from item_card_money; the default component is used.
   */
  public static ItemCardMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCardMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // Component-first argument order calls the inherited ViewDataBinding.bind, not this class's
    // bind(View, Object).
    return (ItemCardMoneyBinding)bind(component, view, R.layout.item_card_money);
  }
}
