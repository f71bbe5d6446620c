/*
 * Declares the typed binding for pop_up_reccylerview, holding its RecyclerView and title text view
 * in final fields the constructor sets once. The inflate overloads create the popup content from
 * R.layout.pop_up_reccylerview, and bind wraps content inflated another way. Each overload without
 * a component argument supplies DataBindingUtil.getDefaultComponent() before calling the
 * deprecated one that takes it.
 */
package vn.galrinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.galrinex.android.R;
import vn.galrinex.android.ui.customview.text.TextViewNormal;

/**
 * Typed view holder for pop_up_reccylerview: a popup with a title and a list. The constructor fills
 * the fields once.
 */
public abstract class PopUpReccylerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcPopUp;

  @NonNull
  public final TextViewNormal tvTitle;

  /**
   * rcPopUp comes first here, though the subclass finds it in slot 2 and tvTitle in slot 1.
   */
  protected PopUpReccylerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcPopUp, TextViewNormal tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcPopUp = rcPopUp;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopUpReccylerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false, by way of the
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopUpReccylerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopUpReccylerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root is not attached to any view.
    return (PopUpReccylerviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_up_reccylerview, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PopUpReccylerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PopUpReccylerviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_up_reccylerview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopUpReccylerviewBinding bind(@NonNull View view) {
    // Wraps a pop_up_reccylerview root that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopUpReccylerviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PopUpReccylerviewBinding)bind(bindingComponent, view, R.layout.pop_up_reccylerview);
  }
}
