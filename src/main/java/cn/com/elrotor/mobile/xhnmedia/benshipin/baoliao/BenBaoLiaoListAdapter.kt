/*
 * Feeds a RecyclerView from a list of BaseViewModel items and draws each BenBaoLiaoListItem with a
 * BenBaoLiaoItemView. getItemViewType picks the type, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder passes the item at that position to the holder's bind.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.view.BenBaoLiaoItemView

class BenBaoLiaoListAdapter : RecyclerView.Adapter<BaseViewHolder>(), NewsListAdapter {
    companion object {
        private const val VIEW_TYPE_BAOLIAO = 1
    }

    /**
     * This can be null because assignItems may store null; getItemCount then reports 0.
     */
    private var items: List<BaseViewModel>? = ArrayList()

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Any other item type yields -1, and onCreateViewHolder answers that with a holder built
        // on a null view.
        if (items!![position] is BenBaoLiaoListItem) return VIEW_TYPE_BAOLIAO
        return -1
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(newItems: List<BaseViewModel>?) {
        // A null list is ignored, so the current items stay on screen.
        if (newItems == null) return
        items = newItems
        notifyDataSetChanged()
    }

    fun getItems(): List<BaseViewModel>? {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == VIEW_TYPE_BAOLIAO) {
            return BaseViewHolder(BenBaoLiaoItemView(parent.context))
        }
        return BaseViewHolder(null)
    }

    /**
     * Replaces the list without notifying the RecyclerView, so nothing redraws until a later
     * notify.
     */
    fun assignItems(newItems: List<BaseViewModel>?) {
        items = newItems
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (items == null) return
        if (position < items!!.size) {
            holder.bind(items!![position])
        }
    }
}
