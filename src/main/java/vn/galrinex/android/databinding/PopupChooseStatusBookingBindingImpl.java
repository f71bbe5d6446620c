/*
 * Implements the popup_choose_status_booking binding with a one-slot array: mapBindings finds only
 * the tagged root, and the private constructor casts it to the root field. The dirty flag records
 * a rebind that executeBindings settles by clearing it.
 */
package vn.galrinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for popup_choose_status_booking, which has no variables, so binding only finds the views.
 */
public class PopupChooseStatusBookingBindingImpl extends PopupChooseStatusBookingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the root, slot 0, is bound, and it is found by its tag.
        sViewsWithIds = null;
    }

    public PopupChooseStatusBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A null id map means mapBindings looks up no child ids, and 1 slot holds the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopupChooseStatusBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (vn.galrinex.android.ui.customview.linearlayout.GroupSelectLinearLayout) bindings[0]
            );
        // Inside this constructor root names the parameter, so this.root reaches the typed field;
        // both refer to the same view, whose layout tag is cleared before setRootTag stores the
        // binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so false is the only answer.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
