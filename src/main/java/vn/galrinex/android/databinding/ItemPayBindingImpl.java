/*
 * Builds ItemPayBinding from a 16-slot array that mapBindings fills from the inflated root. The
 * table locates most views by ID, and the constructor casts each slot into the parent's fields by
 * position. It also keeps slot 1, a LinearLayout, in a private field not exposed by the parent. No
 * expressions are bound, so the rest of the class only keeps mDirtyFlags in step: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under this object's
 * lock.
 */
package vn.galrinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.galrinex.android.R;

public class ItemPayBindingImpl extends ItemPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots 2 through 15; slots 0 and 1 have no entry and are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.rl_img, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.tv_service_name, 6);
        sViewsWithIds.put(R.id.ll_avatar_employee, 7);
        // Raw integer ID; its view fills slot 8, which the constructor hands over as viewRefferal.
        sViewsWithIds.put(2131297370, 8);
        sViewsWithIds.put(R.id.tv_name_refferal, 9);
        sViewsWithIds.put(R.id.tv_commission_refferal, 10);
        sViewsWithIds.put(R.id.img_card, 11);
        sViewsWithIds.put(R.id.view_money, 12);
        sViewsWithIds.put(R.id.tv_money, 13);
        // Raw integer ID; its view fills slot 14, passed as layoutSubtotal.
        sViewsWithIds.put(2131296620, 14);
        sViewsWithIds.put(R.id.tv_subtotal, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ItemPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 covers slots 0 to 15, matching the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, imgCard takes slot 11 first,
        // and swipeLayout, slot 0, is seventh.
        super(bindingComponent, root, 0
            , (com.galtavan.realmmvp.ui.customview.ImageViewLocal) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (com.alexandrius.accordionswipelayout.library.SwipeLayout) bindings[0]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[10]
            , (vn.galrinex.android.ui.customview.text.TextViewBad) bindings[5]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[13]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[9]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[6]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags of the two tag-located views, slots 1 and 0, before setRootTag records
        // this binding on the root.
        this.mboundView1.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, replacing the initial all-ones flags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock, so the write cannot interleave with executeBindings clearing the
                // flags.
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
            // Accepts any variable id and value without storing them, and reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions; a pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
