/*
 * Renders one BenBaoLiaoListItem as a list row inflated from item_ben_baoliao_item. setDataToView
 * binds the item to the layout. When the view model's type is 1 and its content has images, it
 * loads them into imagesLayout's child ImageViews, with default_pic as both placeholder and error
 * image.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemBenBaoliaoItemBinding

@SuppressLint("ViewConstructor")
class BenBaoLiaoItemView(context: Context) : BaseNewsListItemView<ItemBenBaoliaoItemBinding, BenBaoLiaoListItem>(context) {
    override fun onClick(v: View) {
    }

    override fun onRootClick(view: View) {
    }

    override fun setViewLayoutId(): Int {
        return R.layout.item_ben_baoliao_item
    }

    override fun setDataToView(data: BenBaoLiaoListItem) {
        dataBinding.setItem(data)
        if (viewModel.type == 1 && viewModel.content != null && viewModel.content!!.images.isNotEmpty()) {
            val images = viewModel.content!!.images
            // At most the first three images are shown
            for (i in images.indices) {
                val image = images[i]
                // With five images, indices 0 to 2 are loaded and the loop stops at 3.
                // imagesLayout must have a child ImageView at each index used, or the cast fails.
                if (i >= 3) break
                val imageView = dataBinding.imagesLayout.getChildAt(i) as ImageView
                CommonTools.loadImage(context, image.url, imageView, R.drawable.default_pic, R.drawable.default_pic)
            }
        }
    }

    fun clearView() {

    }

}
