/*
 * Keeps the avatar and text views of item_service and offers static factories that inflate or bind
 * that layout. All inflate paths end in ViewDataBinding.inflateInternal and all bind paths in
 * ViewDataBinding.bind with R.layout.item_service, and the binding they return carries the views
 * into this constructor. Component-less overloads use DataBindingUtil.getDefaultComponent().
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
 * Typed view holder for item_service: a service or employee row of the choose popups. The
 * constructor fills the fields once.
 */
public abstract class ItemServiceBinding extends ViewDataBinding {
  /**
   * Both fields are final, so the view references cannot be swapped after construction.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextViewNormal tvService;

  /**
   * Views arrive in the same order as the fields: avatar, then service text.
   */
  protected ItemServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, TextViewNormal tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvService = tvService;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached: the inflater drops the root's layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates item_service and returns the binding created for it, cast to this
    // type.
    return (ItemServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_service, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_service, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View view) {
    // view must be the root of an item_service layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemServiceBinding)bind(bindingComponent, view, R.layout.item_service);
  }
}
