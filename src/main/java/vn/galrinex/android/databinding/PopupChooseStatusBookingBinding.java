/*
 * Declares the typed binding for popup_choose_status_booking, whose only bound view is its
 * GroupSelectLinearLayout root, held in the field root that the constructor sets once. The inflate
 * overloads create it from R.layout.popup_choose_status_booking, and bind wraps one already
 * inflated. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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
import vn.galrinex.android.ui.customview.linearlayout.GroupSelectLinearLayout;

/**
 * Typed view holder for popup_choose_status_booking: the booking status popup, whose rows are added
 * at run time. The constructor fills the fields once.
 */
public abstract class PopupChooseStatusBookingBinding extends ViewDataBinding {
  /**
   * Same view as getRoot(), typed as GroupSelectLinearLayout; the name is shared with the root
   * parameter of the inflate overloads, where root means the parent instead.
   */
  @NonNull
  public final GroupSelectLinearLayout root;

  protected PopupChooseStatusBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GroupSelectLinearLayout root) {
    // _root is stored by the base class and the typed root field is set from a separate argument,
    // though the subclass passes the same view for both.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static PopupChooseStatusBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupChooseStatusBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChooseStatusBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (PopupChooseStatusBookingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_choose_status_booking, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PopupChooseStatusBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the popup is added to the parent; either way the binding wraps the
    // inflated GroupSelectLinearLayout.
    return (PopupChooseStatusBookingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_choose_status_booking, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupChooseStatusBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChooseStatusBookingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PopupChooseStatusBookingBinding)bind(bindingComponent, view, R.layout.popup_choose_status_booking);
  }
}
