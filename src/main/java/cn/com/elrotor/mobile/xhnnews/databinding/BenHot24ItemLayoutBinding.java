/*
 * Keeps the six views of the hot list row as final fields. The Impl subclass looks them up and
 * passes them to the constructor, and code holding the binding sets them directly, since the
 * layout declares no variables.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for layout ben_hot_24_item_layout: rank badge and number, title, hot/video icons, class. */
public abstract class BenHot24ItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView classText;

  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final ViewFlipper rankSwitcher;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Arguments are stored as given, so the subclass must pass them in exactly this order.
   */
  protected BenHot24ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classText, ImageView hotIcon, ViewFlipper rankSwitcher, TextView rankText,
      TextView titleText, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classText = classText;
    this.hotIcon = hotIcon;
    this.rankSwitcher = rankSwitcher;
    this.rankText = rankText;
    this.titleText = titleText;
    this.videoIcon = videoIcon;
  }
}
