/*
 * Binds one tip-off row: setItem stores the item, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings later copies item.title into titleText. invalidateAll sets bit 0x2, so either a
 * new item or a full invalidate makes the title be written again.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;

public class ItemBenBaoliaoItemBindingImpl extends ItemBenBaoliaoItemBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imagesLayout takes slot 2 of the three-slot array; the root is slot 0 and titleText slot
        // 1.
        sViewsWithIds.put(R.id.imagesLayout, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBenBaoliaoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemBenBaoliaoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate, separate from bit 0x1, which setItem sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item (1) is accepted; a value of another type fails the cast with a
        // ClassCastException.
        if (BR.item != variableId) return false;
        setItem((cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of the new item before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setItem arriving during the
            // view update sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 tests both bits: flags 0x1 after setItem or 0x2 after invalidateAll both rewrite the
        // title, and flags 0 skip it. A null item sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mItem != null ? mItem.title : null);
        }
    }
}
