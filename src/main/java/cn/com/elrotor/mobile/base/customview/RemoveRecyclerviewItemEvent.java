package cn.com.elrotor.mobile.base.customview;

/** Asks the lists to drop this item. */
public class RemoveRecyclerviewItemEvent {
    public BaseViewModel baseViewModel;
}
