/*
 * Gives ItemDataCustomerBinding the same slot table, casts and dirty-flag handling as
 * ItemDataCustomerBindingImpl, as a second concrete class with its own copy of that state.
 * mapBindings fills 10 slots from the root, the private constructor hands them to the parent by
 * position, and mDirtyFlags alone records whether a pass is pending. Because the two classes hold
 * separate copies, changing a slot number in one leaves the other unchanged.
 */
package vn.galrinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.galrinex.android.R;

public class ItemDataCustomerBindingSw600dpLandImpl extends ItemDataCustomerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are absent from this table, so their views are located by tag rather than
        // by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_customer, 2);
        // A raw integer ID rather than an R.id constant; the matching view fills slot 3, which is
        // cast to CircleImageView.
        sViewsWithIds.put(2131296586, 3);
        sViewsWithIds.put(R.id.tv_name_avatar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_gift, 6);
        sViewsWithIds.put(R.id.tv_vip, 7);
        // Another raw integer ID; its view lands in slot 8, which is cast to TextViewNormal.
        sViewsWithIds.put(2131297041, 8);
        sViewsWithIds.put(R.id.tv_friendly, 9);
    }

    public ItemDataCustomerBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 10 covers slots 0 to 9; a new table entry at 10 or above would need a larger
        // count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDataCustomerBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 3 comes first and slot 0, the SwipeLayout, comes fourth.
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
        // Both tag-located views have their tags cleared before setRootTag stores this binding on
        // the root view.
        this.swipeLayout.setTag(null);
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1 under the lock so that a concurrent executeBindings cannot
                // clear it halfway through.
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
            // Returns true for any variable id without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields tracked, there is nothing to react to, so the result is always
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Evaluates nothing; the pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
