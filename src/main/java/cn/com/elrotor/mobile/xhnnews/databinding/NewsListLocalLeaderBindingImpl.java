/*
 * Concrete binding for news_list_local_leader. The constructor resolves two view slots with
 * mapBindings: slot 0 is the root FrameLayout and slot 1 is the recycler view found through
 * sViewsWithIds. Pending work is tracked in mDirtyFlags. invalidateAll sets it non-zero and
 * requests a rebind, and executeBindings only clears it. setViewModel stores the view model
 * without touching the flags, so views are never updated from the view model here.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnnews.BR;
import cn.com.elrotor.mobile.xhnnews.R;

public class NewsListLocalLeaderBindingImpl extends NewsListLocalLeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the recycler view's id to binding slot 1, which the private constructor casts to
        // ScrollDisabledRecyclerView.
        sViewsWithIds.put(R.id.local_leader_recyclerview, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewsListLocalLeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root container plus the one mapped recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewsListLocalLeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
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
        // Only the viewModel variable is accepted; any other id makes this return false.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.LocalLeaderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderview.LocalLeaderListViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so a new view model alone changes
        // nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are watched, so no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
