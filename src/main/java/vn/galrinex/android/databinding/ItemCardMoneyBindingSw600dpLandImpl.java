/*
 * Binds item_card_money exactly as ItemCardMoneyBindingImpl does. It uses the same slot table, a
 * 9-slot array from mapBindings, the same casts into ItemCardMoneyBinding and a dirty flag that
 * only records a pending rebind. Its constructor casts slot 0 to RelativeLayout, so the root view
 * it is given must be one.
 */
package vn.galrinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.galrinex.android.R;

public class ItemCardMoneyBindingSw600dpLandImpl extends ItemCardMoneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view ID to a slot; the eight IDs take slots 1 to 8 because slot 0 holds the
        // root, e.g. R.id.view_check goes to 8 and is read back as the ImageView viewCheck.
        sViewsWithIds.put(R.id.id_itemview, 1);
        sViewsWithIds.put(2131297014, 2);
        sViewsWithIds.put(2131296976, 3);
        sViewsWithIds.put(R.id.tv_type_card, 4);
        sViewsWithIds.put(R.id.tv_expire_card, 5);
        sViewsWithIds.put(R.id.tv_used_money_card, 6);
        sViewsWithIds.put(R.id.tv_remain_money, 7);
        sViewsWithIds.put(R.id.view_check, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCardMoneyBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of length 9 covers the root plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCardMoneyBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[2]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[5]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[3]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[7]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[4]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings stays true until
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
        // Any nonzero flag, including the all-ones start value, counts as pending.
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
        // No observed fields are registered (count 0), so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
