/*
 * Holds a list row whose itemView must be a BaseNewsListItemView; bind hands the view model to
 * that row's setData.
 */
package cn.com.elrotor.mobile.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The raw cast means a model of the wrong type fails with a ClassCastException inside the
     * row's setDataToView. An itemView that is not a row fails at the cast itself.
     */
    @SuppressWarnings("unchecked")
    public void bind(BaseViewModel viewModel) {
        ((BaseNewsListItemView) itemView).setData(viewModel);
    }
}
