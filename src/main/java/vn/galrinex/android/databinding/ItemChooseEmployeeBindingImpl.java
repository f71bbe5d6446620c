/*
 * Maps the views of item_choose_employee into ItemChooseEmployeeBinding using a 4-slot array from
 * mapBindings, with slot 0 being the root itself. Unlike ItemBookingBindingImpl and
 * ItemCardMoneyBindingImpl, it passes the root on as the public content field, so it keeps no
 * private root field. The dirty flag only tracks a pending rebind.
 */
package vn.galrinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.galrinex.android.R;

public class ItemChooseEmployeeBindingImpl extends ItemChooseEmployeeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three IDs take slots 1 to 3; R.id.btn_select is slot 2 and becomes btnSelect.
        sViewsWithIds.put(2131296579, 1);
        sViewsWithIds.put(R.id.btn_select, 2);
        sViewsWithIds.put(2131297104, 3);
    }

    public ItemChooseEmployeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root at slot 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChooseEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (vn.galrinex.android.ui.customview.image.CircleImageView) bindings[1]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[3]
            );
        // content is the root here, so its tag is cleared before setRootTag links this binding to
        // root.
        this.content.setTag(null);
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
            // Nonzero means pending; the flag starts as all ones and is 1 after the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist: true is returned for any id and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; views are filled through the public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
