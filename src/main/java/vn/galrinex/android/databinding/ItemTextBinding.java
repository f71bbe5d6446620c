/*
 * Declares the typed binding for the item_text row, whose one text view is held in a final field
 * that the constructor sets once. Every inflate overload ends in inflateInternal with
 * R.layout.item_text, and every bind overload ends in the shared lookup by that layout id. The
 * overloads with no component argument pass DataBindingUtil.getDefaultComponent() down to the
 * deprecated ones that take it.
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
 * Typed view holder for item_text: a one-line text row. The constructor fills the fields once.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextViewNormal tvContent;

  protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewNormal tvContent) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the row unattached, so layout parameters from
    // a parent are not applied.
    return (ItemTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding around a view that is already inflated; view should be the root of
    // item_text for the layout id to match.
    return (ItemTextBinding)bind(bindingComponent, view, R.layout.item_text);
  }
}
