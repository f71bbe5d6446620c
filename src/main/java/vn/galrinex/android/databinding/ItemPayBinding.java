/*
 * Declares the typed view fields of the item_pay layout, fifteen in all, and the static entry
 * points that create or attach a binding. The plain inflate overloads and bind fill in
 * DataBindingUtil's default component, then defer to deprecated overloads. Those call
 * inflateInternal or bind with R.layout.item_pay and cast the result to this type. A concrete
 * subclass passes the views into the protected constructor, which stores each one in a final
 * field, so the view set is fixed once built.
 */
package vn.galrinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alexandrius.accordionswipelayout.library.SwipeLayout;
import com.galtavan.realmmvp.ui.customview.ImageViewLocal;

import vn.galrinex.android.R;
import vn.galrinex.android.ui.customview.text.TextViewBad;
import vn.galrinex.android.ui.customview.text.TextViewNormal;

public abstract class ItemPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewLocal imgCard;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final RelativeLayout layoutSubtotal;

  @NonNull
  public final LinearLayout llAvatarEmployee;

  @NonNull
  public final RelativeLayout rlImg;

  /**
   * A plain View rather than a widget subclass, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Swipe container imported from the accordion swipe layout library.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextViewNormal tvCommissionRefferal;

  /**
   * The only field typed TextViewBad; the other text fields here are TextViewNormal.
   */
  @NonNull
  public final TextViewBad tvCount;

  @NonNull
  public final TextViewNormal tvMoney;

  @NonNull
  public final TextViewNormal tvNameRefferal;

  @NonNull
  public final TextViewNormal tvServiceName;

  @NonNull
  public final TextViewNormal tvSubtotal;

  @NonNull
  public final LinearLayout viewMoney;

  @NonNull
  public final LinearLayout viewRefferal;

  /**
   * Parameters are positional, and a subclass passes its casts in exactly this order. Reordering
   * them here without updating the subclass would put views in the wrong fields or fail a cast.
   */
  protected ItemPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewLocal imgCard, AppCompatImageView ivImg, RelativeLayout layoutSubtotal,
      LinearLayout llAvatarEmployee, RelativeLayout rlImg, View separator, SwipeLayout swipeLayout,
      TextViewNormal tvCommissionRefferal, TextViewBad tvCount, TextViewNormal tvMoney,
      TextViewNormal tvNameRefferal, TextViewNormal tvServiceName, TextViewNormal tvSubtotal,
      LinearLayout viewMoney, LinearLayout viewRefferal) {
    // The parent is initialised before any view field is written.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCard = imgCard;
    this.ivImg = ivImg;
    this.layoutSubtotal = layoutSubtotal;
    this.llAvatarEmployee = llAvatarEmployee;
    this.rlImg = rlImg;
    this.separator = separator;
    this.swipeLayout = swipeLayout;
    this.tvCommissionRefferal = tvCommissionRefferal;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvNameRefferal = tvNameRefferal;
    this.tvServiceName = tvServiceName;
    this.tvSubtotal = tvSubtotal;
    this.viewMoney = viewMoney;
    this.viewRefferal = viewRefferal;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Here root is a parent ViewGroup, not a field, and attachToRoot decides whether the new view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned view is not attached anywhere.
    return (ItemPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pay, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to a view already inflated from item_pay; the cast assumes that layout produced it.
    return (ItemPayBinding)bind(bindingComponent, view, R.layout.item_pay);
  }
}
