/*
 * Declares the typed view fields of the item_employee_service_small layout and the static ways to
 * obtain them. The non-deprecated inflate and bind overloads fetch the default component from
 * DataBindingUtil and forward to the deprecated ones. Those inflate
 * R.layout.item_employee_service_small, or bind an existing view, and cast the result to this
 * type. A concrete subclass supplies the views through the protected constructor.
 */
package vn.galrinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.galrinex.android.R;
import vn.galrinex.android.ui.customview.image.CircleImageView;
import vn.galrinex.android.ui.customview.text.TextViewNormal;

public abstract class ItemEmployeeServiceSmallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextViewNormal tvName;

  protected ItemEmployeeServiceSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, LinearLayout root, TextViewNormal tvName) {
    // The view fields are assigned only after ViewDataBinding has been set up with _root and the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemEmployeeServiceSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmployeeServiceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is an optional parent, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmployeeServiceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false, so the inflated view stays detached; the cast assumes the layout
    // yields this binding type.
    return (ItemEmployeeServiceSmallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_employee_service_small, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemEmployeeServiceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemEmployeeServiceSmallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_employee_service_small, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemEmployeeServiceSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmployeeServiceSmallBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from item_employee_service_small instead of inflating a new
    // one.
    return (ItemEmployeeServiceSmallBinding)bind(bindingComponent, view, R.layout.item_employee_service_small);
  }
}
