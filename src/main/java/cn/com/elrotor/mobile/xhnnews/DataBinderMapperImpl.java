/*
 * Maps layout resource ids and root-view tags to generated binding classes for five layouts of
 * this module. getLayoutId turns a tag into a resource id through InnerLayoutIdLookup, and
 * getDataBinder turns that resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the view's tag and builds the matching binding class. convertBrIdToString turns binding
 * variable ids into their names. collectDependencies lists the adapters library's mapper alongside
 * this one.
 */
package cn.com.elrotor.mobile.xhnnews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.databinding.BenHot24ItemLayoutBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentBenHot24LayoutBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsListItemLocalLeaderBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsListLocalLeaderBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.XzzFragmentMvpNewsListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids are only switch keys, but each must be distinct and above zero, because
     * SparseIntArray.get returns 0 for a missing key and getDataBinder treats only values above
     * zero as known layouts.
     */
    private static final int LAYOUT_BENHOT24ITEMLAYOUT = 6;

    private static final int LAYOUT_FRAGMENTBENHOT24LAYOUT = 8;

    private static final int LAYOUT_XZZFRAGMENTMVPNEWSLIST = 15;

    private static final int LAYOUT_NEWSLISTLOCALLEADER = 17;

    private static final int LAYOUT_NEWSLISTITEMLOCALLEADER = 18;

    /**
     * Capacity 5 matches the layouts put below. Adding a layout needs four things: a constant, an
     * entry here, a switch case and a tag entry in InnerLayoutIdLookup.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ben_hot_24_item_layout, LAYOUT_BENHOT24ITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ben_hot24_layout, LAYOUT_FRAGMENTBENHOT24LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xzz_fragment_mvp_news_list, LAYOUT_XZZFRAGMENTMVPNEWSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_local_leader, LAYOUT_NEWSLISTLOCALLEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_local_leader, LAYOUT_NEWSLISTITEMLOCALLEADER);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The only other mapper this module's layouts need is the adapters library's.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id not in the table, such as one from another module, gives 0 here and falls
        // through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view of a layout processed for binding carries a tag string; a known layout
            // without one cannot be bound, so it fails loudly instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BENHOT24ITEMLAYOUT: {
                    // The tag must match exactly, so a view from a different layout passed with
                    // this id throws instead of being bound with the wrong class.
                    if ("layout/ben_hot_24_item_layout_0".equals(tag)) {
                        return new BenHot24ItemLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ben_hot_24_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBENHOT24LAYOUT: {
                    if ("layout/fragment_ben_hot24_layout_0".equals(tag)) {
                        return new FragmentBenHot24LayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ben_hot24_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_XZZFRAGMENTMVPNEWSLIST: {
                    if ("layout/xzz_fragment_mvp_news_list_0".equals(tag)) {
                        return new XzzFragmentMvpNewsListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for xzz_fragment_mvp_news_list is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSLISTLOCALLEADER: {
                    if ("layout/news_list_local_leader_0".equals(tag)) {
                        return new NewsListLocalLeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for news_list_local_leader is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSLISTITEMLOCALLEADER: {
                    if ("layout/news_list_item_local_leader_0".equals(tag)) {
                        return new NewsListItemLocalLeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for news_list_item_local_leader is invalid. Received: " + tag);
                }
            }
        }
        // Only unknown layout ids reach here, since every known case either returns a binding or
        // throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 just like an unknown tag, and 0 is never a valid resource id.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked for a known layout; an untagged first view
            // throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Holder class, so the JVM fills this table on the first convertBrIdToString call rather than
     * when the mapper loads.
     */
    private static class InnerBrLookup {
        /**
         * Keys run 0 to 2; any other id makes SparseArray.get return null from
         * convertBrIdToString.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "commonBottomViewModel");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * Same lazy holder. Keys must equal the tags checked in getDataBinder, and values the ids in
     * INTERNAL_LAYOUT_ID_LOOKUP. Example: "layout/news_list_local_leader_0" gives
     * R.layout.news_list_local_leader, then local id 17, then NewsListLocalLeaderBindingImpl.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Capacity 5 matches the five tags put below, one for each layout in
         * INTERNAL_LAYOUT_ID_LOOKUP.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/ben_hot_24_item_layout_0", R.layout.ben_hot_24_item_layout);
            sKeys.put("layout/fragment_ben_hot24_layout_0", R.layout.fragment_ben_hot24_layout);
            sKeys.put("layout/xzz_fragment_mvp_news_list_0", R.layout.xzz_fragment_mvp_news_list);
            sKeys.put("layout/news_list_local_leader_0", R.layout.news_list_local_leader);
            sKeys.put("layout/news_list_item_local_leader_0", R.layout.news_list_item_local_leader);
        }
    }
}
