/*
 * Declares the typed binding for item_text_select_blue_gray, keeping its image view and its text
 * view in final fields that the constructor sets once. The static inflate overloads create the row
 * from R.layout.item_text_select_blue_gray, and bind wraps a row inflated some other way. The
 * overloads lacking a component argument hand DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which do the work.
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
import vn.galrinex.android.ui.customview.text.TextViewNormal;

/**
 * Typed view holder for item_text_select_blue_gray: a drop-down row with a selection mark. The
 * constructor fills the fields once.
 */
public abstract class ItemTextSelectBlueGrayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnSelect;

  @NonNull
  public final TextViewNormal tvName;

  /**
   * Parameters run btnSelect then tvName, while the subclass holds them in slots 2 and 1, so the
   * subclass must pass slot 2 first.
   */
  protected ItemTextSelectBlueGrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnSelect, TextViewNormal tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemTextSelectBlueGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextSelectBlueGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSelectBlueGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the row is not attached and no parent's layout parameters are
    // applied to its root.
    return (ItemTextSelectBlueGrayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text_select_blue_gray, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemTextSelectBlueGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemTextSelectBlueGrayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text_select_blue_gray, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTextSelectBlueGrayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSelectBlueGrayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks this layout's binding class; the cast relies on that class extending
    // ItemTextSelectBlueGrayBinding.
    return (ItemTextSelectBlueGrayBinding)bind(bindingComponent, view, R.layout.item_text_select_blue_gray);
  }
}
