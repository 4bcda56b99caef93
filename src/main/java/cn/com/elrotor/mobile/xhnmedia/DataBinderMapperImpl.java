/*
 * Lets the data binding library build this module's binding objects. Two parallel arrays pair each
 * layout resource with the tag its root view carries, and a layout id's index in them picks the
 * binding class to create. getLayoutId runs the same lookup from tag to layout, and
 * collectDependencies names the one other mapper this module relies on.
 */
package cn.com.elrotor.mobile.xhnmedia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenKePersonalBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenMineBaoliaoBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityLiveNoticeBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityVideoLivingBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentBenkePersonalListBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentVideoLiveBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemBenBaoliaoItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the media module's binding layouts (root tag "layout/<name>_0") to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * LAYOUTS and TAGS are parallel: entry i of one belongs to entry i of the other and to case i
     * of the switch in getDataBinder, so all three must change together.
     */
    private static final int[] LAYOUTS = {R.layout.activity_ben_ke_personal, R.layout.activity_ben_mine_baoliao,
            R.layout.fragment_benke_personal_list, R.layout.item_ben_baoliao_item,
            R.layout.fragment_video_live, R.layout.activity_video_living, R.layout.activity_live_notice};
    private static final String[] TAGS = {"layout/activity_ben_ke_personal_0", "layout/activity_ben_mine_baoliao_0",
            "layout/fragment_benke_personal_list_0", "layout/item_ben_baoliao_item_0",
            "layout/fragment_video_live_0", "layout/activity_video_living_0", "layout/activity_live_notice_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // This test runs before the layout lookup, so an untagged view throws even for a layout
        // this mapper does not know.
        if (tag == null) throw new RuntimeException("view must have a tag");
        int index = getIndex(layoutId);
        // Null means this mapper has no binding for the layout.
        if (index < 0) return null;
        // The tag must equal the table entry exactly; for example, layout fragment_video_live
        // needs the tag "layout/fragment_video_live_0", and any other tag throws.
        if (!TAGS[index].equals(tag)) throw new IllegalArgumentException("The tag for " + TAGS[index] + " is invalid. Received: " + tag);
        switch (index) {
            case 0: return new ActivityBenKePersonalBindingImpl(component, view);
            case 1: return new ActivityBenMineBaoliaoBindingImpl(component, view);
            case 2: return new FragmentBenkePersonalListBindingImpl(component, view);
            case 3: return new ItemBenBaoliaoItemBindingImpl(component, view);
            case 4: return new FragmentVideoLiveBindingImpl(component, view);
            case 5: return new ActivityVideoLivingBindingImpl(component, view);
            // Index 6 is activity_live_notice; getIndex only returns indexes of LAYOUTS, so no
            // other value reaches this branch.
            default: return new ActivityLiveNoticeBindingImpl(component, view);
        }
    }

    private static int getIndex(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) if (LAYOUTS[i] == layoutId) return i;
        return -1;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This mapper builds no binding from several root views; every call returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) if (TAGS[i].equals(tag)) return LAYOUTS[i];
        // 0 signals an unknown tag, as no Android resource id is 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 1 gives "item" and id 0 gives "_all"; any other id gives null.
        return localId == BR.item ? "item" : localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>();
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
