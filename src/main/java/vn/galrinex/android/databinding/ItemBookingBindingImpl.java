/*
 * Finds the views of item_booking once and hands them to ItemBookingBinding. A static table gives
 * each view ID a slot, and mapBindings fills a 15-slot array from the root view. The private
 * constructor then passes those slots to the parent by index. The binding has no variables or
 * observed fields, so the dirty flag only tracks whether a rebind is pending, and executeBindings
 * clears it without writing to any view.
 */
package vn.galrinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.galrinex.android.R;

public class ItemBookingBindingImpl extends ItemBookingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view IDs and values are slots in the bindings array, with slot 0 kept for the
        // root; the constructor must read the same index, e.g. R.id.tv_seat_name maps to 7 and
        // bindings[7] becomes tvSeatName.
        sViewsWithIds.put(R.id.ll_text, 1);
        sViewsWithIds.put(2131297240, 2);
        sViewsWithIds.put(R.id.rl_text, 3);
        sViewsWithIds.put(2131297104, 4);
        sViewsWithIds.put(R.id.tv_number_guest, 5);
        sViewsWithIds.put(R.id.tv_product_names, 6);
        sViewsWithIds.put(R.id.tv_seat_name, 7);
        sViewsWithIds.put(2131297008, 8);
        sViewsWithIds.put(2131297227, 9);
        sViewsWithIds.put(R.id.ll_avatar_operator, 10);
        sViewsWithIds.put(R.id.viewIndex, 11);
        sViewsWithIds.put(R.id.rl_avatar, 12);
        sViewsWithIds.put(2131296579, 13);
        sViewsWithIds.put(R.id.tv_name_avatar, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is one more than the highest slot, 14, so every listed slot fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (vn.galrinex.android.ui.customview.image.CircleImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[8]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[4]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[14]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[5]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[6]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[7]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[9]
            , (vn.galrinex.android.ui.customview.text.RatioTextViewNormal) bindings[2]
            , (vn.galrinex.android.ui.customview.text.TextViewNormal) bindings[11]
            );
        // Slot 0 is the root RelativeLayout, which the parent exposes no field for; its tag is
        // cleared before setRootTag links this binding to root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags take this instance's lock, so invalidateAll,
        // hasPendingBindings and executeBindings never see a half-written long.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value held before
            // invalidateAll narrows it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist: the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is built with 0 local fields, so nothing is observed and this never requests
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; view content comes from callers writing through the public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
