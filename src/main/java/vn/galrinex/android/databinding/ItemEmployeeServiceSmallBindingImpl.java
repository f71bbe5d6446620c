/*
 * Fills ItemEmployeeServiceSmallBinding's three view fields from a 3-slot array built by
 * mapBindings. The avatar and name are located by ID, and the root LinearLayout sits in slot 0. No
 * values are bound: mDirtyFlags only records that a pass is due, set by invalidateAll and cleared
 * by executeBindings under this object's lock.
 */
package vn.galrinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.galrinex.android.R;

public class ItemEmployeeServiceSmallBindingImpl extends ItemEmployeeServiceSmallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 1 and 2 are keyed by ID here; slot 0 is filled without an entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    public ItemEmployeeServiceSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEmployeeServiceSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes avatar, root and name in that order, so the slots are passed as 1, 0,
        // 2.
        super(bindingComponent, root, 0
            , (vn.galrinex.android.ui.customview.image.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[2]
            );
        // this.root is the LinearLayout field, not the constructor parameter; its tag is cleared
        // before setRootTag stores this binding.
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
            // Nothing is stored, and every call reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
