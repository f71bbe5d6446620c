/*
 * Declares the typed binding for the item_text_date_bg_grey row and holds its two text views in
 * final fields set once by the constructor. The inflate overloads create the row from
 * R.layout.item_text_date_bg_grey, and bind wraps a row already inflated. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() before delegating.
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
import vn.galrinex.android.ui.customview.text.TextViewNormal;

/**
 * Typed view holder for item_text_date_bg_grey: a date header row. The constructor fills the fields
 * once.
 */
public abstract class ItemTextDateBgGreyBinding extends ViewDataBinding {
  @NonNull
  public final TextViewNormal tvDate;

  @NonNull
  public final TextViewNormal tvRightSide;

  /**
   * The views arrive already found and cast by the subclass from its slot array.
   */
  protected ItemTextDateBgGreyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewNormal tvDate, TextViewNormal tvRightSide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvRightSide = tvRightSide;
  }

  @NonNull
  public static ItemTextDateBgGreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextDateBgGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the parent ViewGroup; with attachToRoot true the row is added to it, while the
    // returned binding still wraps the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextDateBgGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemTextDateBgGreyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text_date_bg_grey, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemTextDateBgGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemTextDateBgGreyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text_date_bg_grey, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTextDateBgGreyBinding bind(@NonNull View view) {
    // Wraps a row inflated elsewhere; the layout id passed on in the deprecated overload selects
    // this binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextDateBgGreyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemTextDateBgGreyBinding)bind(bindingComponent, view, R.layout.item_text_date_bg_grey);
  }
}
