/*
 * Builds typed view references for one customer-row layout and tracks whether a binding pass is
 * due. The static table maps view IDs to slots, mapBindings fills a 10-slot array from the
 * inflated root, and the private constructor casts each slot into a parent field. No data values
 * are bound, so the only state is mDirtyFlags. invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under this object's lock.
 */
package vn.galrinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.galrinex.android.R;

public class ItemDataCustomerBindingImpl extends ItemDataCustomerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view ID to its index in the bindings array. Slots 0 and 1 have no
        // entry, so mapBindings finds those views through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_customer, 2);
        // Keyed by a raw integer rather than an R.id constant; whichever view carries this ID
        // becomes slot 3, which the constructor casts to CircleImageView.
        sViewsWithIds.put(2131296586, 3);
        sViewsWithIds.put(R.id.tv_name_avatar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_gift, 6);
        sViewsWithIds.put(R.id.tv_vip, 7);
        // Also a raw integer key; it feeds slot 8, which the constructor casts to TextViewNormal.
        sViewsWithIds.put(2131297041, 8);
        sViewsWithIds.put(R.id.tv_friendly, 9);
    }

    public ItemDataCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 10 must exceed the highest slot in the table, 9, or that view has no
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDataCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (vn.galrinex.android.ui.customview.image.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.alexandrius.accordionswipelayout.library.SwipeLayout) bindings[0]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[8]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[9]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[5]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[4]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The tags used to locate slots 0 and 1 are cleared once the array exists. setRootTag then
        // records this binding on the root, and invalidateAll schedules the first pass.
        this.swipeLayout.setTag(null);
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is due; requestRebind runs after the lock is
                // released.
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
            // Nothing is stored: every id and value, null included, gets true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, which matches the 0 local fields given to super, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
