/*
 * Concrete binding for activity_ben_ke_personal that copies five values of a BenKeRecItem into the
 * avatar image and four text views. The static table gives id-bearing views their slots in a
 * 13-entry bindings array, and the constructor casts those slots into the parent's fields. setItem
 * sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits under
 * the same lock and, if either bit is set, writes all five values together.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;

public class ActivityBenKePersonalBindingImpl extends ActivityBenKePersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 5 hold the root and the five views that receive item values; these seven ids
        // fill slots 6 to 12, giving the 13 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.btnCode, 8);
        sViewsWithIds.put(R.id.btnShare, 9);
        sViewsWithIds.put(R.id.content_view, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.mViewPager, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityBenKePersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBenKePersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.angcyo.tablayout.DslTabLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are reset to null on the root and on each view that receives an item value.
        this.avatarView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descText.setTag(null);
        this.supportsText.setTag(null);
        this.accountNameText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Starting with flag 0x2 makes the first pass write to the views even before any item is
        // set, and every value is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits; that is
                // harmless because executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change can't be lost between the two.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new item first, and then a pass of executeBindings
        // is scheduled rather than run here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together, so a setItem arriving during this pass sets a
        // fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetDesc = null;
        java.lang.String itemGetSupports = null;
        java.lang.String itemGetTotal = null;
        java.lang.String itemGetAvatar = null;
        java.lang.String itemGetAccount_name = null;
        cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all five values null, and those nulls are still written to
                // the views below.
                if (item != null) {
                    // read item.desc
                    itemGetDesc = item.getDesc();
                    // read item.supports
                    itemGetSupports = item.getSupports();
                    // read item.total
                    itemGetTotal = item.getTotal();
                    // read item.avatar
                    itemGetAvatar = item.getAvatar();
                    // read item.account_name
                    itemGetAccount_name = item.getAccount_name();
                }
        }
        // There is no per-field diffing: after setItem the flags are 0x1, 0x1 & 0x3 is non-zero,
        // and all five views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.setImageUrl(this.avatarView, itemGetAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, itemGetDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supportsText, itemGetSupports);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNameText, itemGetAccount_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, itemGetTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
