/*
 * Gives typed access to the views of the item_booking layout, with one final field per view. An
 * instance comes either from inflating the layout or from wrapping an already inflated view with
 * bind. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_booking. Finding the views is left to a subclass, which passes them to the
 * protected constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package vn.galrinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.galrinex.android.R;
import vn.galrinex.android.ui.customview.image.CircleImageView;
import vn.galrinex.android.ui.customview.text.RatioTextViewNormal;
import vn.galrinex.android.ui.customview.text.TextViewNormal;

public abstract class ItemBookingBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatarOperator;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextViewNormal tvBookingSource;

  @NonNull
  public final TextViewNormal tvName;

  @NonNull
  public final TextViewNormal tvNameAvatar;

  @NonNull
  public final TextViewNormal tvNumberGuest;

  @NonNull
  public final TextViewNormal tvProductNames;

  @NonNull
  public final TextViewNormal tvSeatName;

  @NonNull
  public final TextViewNormal tvStatus;

  /**
   * The only field typed RatioTextViewNormal; the other text fields are TextViewNormal.
   */
  @NonNull
  public final RatioTextViewNormal tvTime;

  @NonNull
  public final TextViewNormal viewIndex;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order, so a subclass
   * must hand each view to the parameter of the same name; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, LinearLayout llAvatarOperator, LinearLayout llText,
      RelativeLayout rlAvatar, RelativeLayout rlText, TextViewNormal tvBookingSource,
      TextViewNormal tvName, TextViewNormal tvNameAvatar, TextViewNormal tvNumberGuest,
      TextViewNormal tvProductNames, TextViewNormal tvSeatName, TextViewNormal tvStatus,
      RatioTextViewNormal tvTime, TextViewNormal viewIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llAvatarOperator = llAvatarOperator;
    this.llText = llText;
    this.rlAvatar = rlAvatar;
    this.rlText = rlText;
    this.tvBookingSource = tvBookingSource;
    this.tvName = tvName;
    this.tvNameAvatar = tvNameAvatar;
    this.tvNumberGuest = tvNumberGuest;
    this.tvProductNames = tvProductNames;
    this.tvSeatName = tvSeatName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewIndex = viewIndex;
  }

  /**
   * Supplies the default binding component; root may be null, and then the view is inflated
   * unattached whatever attachToRoot says.
   */
  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, with R.layout.item_booking telling inflateInternal which layout
    // to inflate and bind.
    return ViewDataBinding.<ItemBookingBinding>inflateInternal(inflater, R.layout.item_booking, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result gets no layout parameters from a container and the caller
   * must add it to a view group itself.
   */
  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookingBinding>inflateInternal(inflater, R.layout.item_booking, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_booking, using the default component.
   */
  public static ItemBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // Putting component first selects the inherited ViewDataBinding.bind(Object, View, int), so
    // this does not call back into bind(View, Object).
    return (ItemBookingBinding)bind(component, view, R.layout.item_booking);
  }
}
