/*
 * Typed view holder for the activity_ben_ke_personal layout, exposing its header buttons, avatar,
 * text views, tab layout and view pager as final fields, plus one bindable BenKeRecItem. The
 * static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_ben_ke_personal. When the caller passes no component, they use
 * DataBindingUtil's default component. A subclass supplies the views to the constructor and
 * implements setItem, which pushes the item's values into the views.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem;

import com.angcyo.tablayout.DslTabLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityBenKePersonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView codeButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView supportsText;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView totalText;

  /**
   * Holds the item last passed to setItem; getItem returns it, and it stays null until an item is
   * set.
   */
  @Bindable
  protected BenKeRecItem mItem;

  /**
   * Each field is assigned once from the view the subclass passes in, so the parameter order must
   * match the order of the views the subclass hands over.
   */
  protected ActivityBenKePersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView codeButton, ImageView shareButton, FrameLayout contentView,
      ImageView avatarView, ViewPager viewPager, LinearLayout rootView, DslTabLayout tabLayout,
      TextView descText, TextView supportsText, TextView accountNameText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.codeButton = codeButton;
    this.shareButton = shareButton;
    this.contentView = contentView;
    this.avatarView = avatarView;
    this.viewPager = viewPager;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.descText = descText;
    this.supportsText = supportsText;
    this.accountNameText = accountNameText;
    this.totalText = totalText;
  }

  /**
   * Implementations store the item and schedule a rebind rather than updating the views at once.
   */
  public abstract void setItem(@Nullable BenKeRecItem item);

  @Nullable
  public BenKeRecItem getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityBenKePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBenKePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBenKePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return (ActivityBenKePersonalBinding)ViewDataBinding.<ActivityBenKePersonalBinding>inflateInternal(inflater, R.layout.activity_ben_ke_personal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBenKePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is not attached anywhere.
    return (ActivityBenKePersonalBinding)ViewDataBinding.<ActivityBenKePersonalBinding>inflateInternal(inflater, R.layout.activity_ben_ke_personal, null, false, component);
  }

  public static ActivityBenKePersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBenKePersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout, this wraps it in a binding instead of
    // inflating a new one.
    return (ActivityBenKePersonalBinding)bind(component, view, R.layout.activity_ben_ke_personal);
  }
}
