/*
 * Locates the views once: mapBindings walks the inflated tree into an array of slots, and the
 * constructor casts each slot to its field's type. With no variables, the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only clears the flag and never changes a view.
 */
package vn.galrinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.galrinex.android.R;

/**
 * Binding for item_product_service_pay_card_red, which has no variables, so binding only finds the views.
 */
public class ItemProductServicePayCardRedBindingImpl extends ItemProductServicePayCardRedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0, found by its tag; the ids fill slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the order of the fields in the parent constructor.
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_number, 6);
    }
    @NonNull
    private final vn.galrinex.android.ui.customview.cardview.RatioCardView mboundView0;

    public ItemProductServicePayCardRedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemProductServicePayCardRedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so ivAvatar comes from slot 5 and
        // tvNumber from slot 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (vn.galrinex.android.ui.customview.relativelayout.RatioRelativeLayout) bindings[1]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[3]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[4]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[2]
            , (vn.galrinex.android.ui.customview.text.TextViewBad) bindings[6]
            );
        this.mboundView0 = (vn.galrinex.android.ui.customview.cardview.RatioCardView) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on root, where
        // DataBindingUtil.getBinding(root) finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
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
        // No observable fields are bound, so a change never asks for a rebind.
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
