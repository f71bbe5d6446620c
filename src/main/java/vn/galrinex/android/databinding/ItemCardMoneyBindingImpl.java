/*
 * Resolves the views of item_card_money into ItemCardMoneyBinding. The static table assigns slots
 * to view IDs, mapBindings fills a 9-slot array from root, and the constructor casts each slot to
 * its field type. The binding holds no variables or observed fields, so its dirty flag only tracks
 * whether a rebind is pending.
 */
package vn.galrinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.galrinex.android.R;

public class ItemCardMoneyBindingImpl extends ItemCardMoneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view ID gets a slot from 1 upward, with slot 0 kept for the root; constructor
        // indices must agree, e.g. R.id.tv_expire_card is put at 5 and bindings[5] is passed as
        // tvExpireCard.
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

    public ItemCardMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight IDs at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCardMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The root RelativeLayout from slot 0 is held privately because the parent has no field
        // for it; its tag is cleared and this binding is then set on root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrowing the flag from all ones to 1 under the lock keeps a rebind pending, and
                // requestRebind then asks for it.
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
        // Nothing to store: any variableId is accepted and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag without touching any view; callers fill the views through the
        // fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
