/*
 * Declares the two views and the one variable, item, that the implementation binds. setItem is
 * abstract so the subclass can flag the change and request a rebind, while getItem returns the
 * last item set, or null before any.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem;

/**
 * Holds the views of item_ben_baoliao_item: the title bound from the item and the row of images.
 */
public abstract class ItemBenBaoliaoItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected BenBaoLiaoListItem mItem;

  protected ItemBenBaoliaoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imagesLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagesLayout = imagesLayout;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable BenBaoLiaoListItem item);

  @Nullable
  public BenBaoLiaoListItem getItem() {
    return mItem;
  }
}
