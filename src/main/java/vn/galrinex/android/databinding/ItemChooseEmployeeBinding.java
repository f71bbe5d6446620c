/*
 * Holds four views of item_choose_employee: an AppCompatImageView, a RelativeLayout, a
 * CircleImageView and a TextViewNormal. It gives inflate and bind entry points that all reach
 * ViewDataBinding with R.layout.item_choose_employee. A subclass finds the views and passes them
 * to the protected constructor, and overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package vn.galrinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.galrinex.android.R;
import vn.galrinex.android.ui.customview.image.CircleImageView;
import vn.galrinex.android.ui.customview.text.TextViewNormal;

public abstract class ItemChooseEmployeeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnSelect;

  /**
   * In ItemChooseEmployeeBindingImpl this is the layout's root view, taken from slot 0, not a
   * child.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextViewNormal tvName;

  /**
   * Parameters follow alphabetical field order; _localFieldCount is forwarded unchanged.
   */
  protected ItemChooseEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnSelect, RelativeLayout content, CircleImageView ivAvatar,
      TextViewNormal tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  /**
   * Uses the default component; with a null root, attachToRoot has no effect and the view is
   * returned unattached.
   */
  @NonNull
  public static ItemChooseEmployeeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemChooseEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads finish here, inflating R.layout.item_choose_employee.
    return ViewDataBinding.<ItemChooseEmployeeBinding>inflateInternal(inflater, R.layout.item_choose_employee, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ItemChooseEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemChooseEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseEmployeeBinding>inflateInternal(inflater, R.layout.item_choose_employee, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_choose_employee.
   */
  public static ItemChooseEmployeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemChooseEmployeeBinding bind(@NonNull View view, @Nullable Object component) {
    // With component as the first argument this resolves to ViewDataBinding.bind(Object, View,
    // int), not to this class's bind.
    return (ItemChooseEmployeeBinding)bind(component, view, R.layout.item_choose_employee);
  }
}
