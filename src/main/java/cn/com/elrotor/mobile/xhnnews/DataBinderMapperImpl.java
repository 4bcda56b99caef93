package cn.com.elrotor.mobile.xhnnews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.databinding.ActivityDingyueSearchBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityNewsDetailBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityRecommendedVideosBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivitySecondaryColumnBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.BannerBarBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.BenHot24ItemLayoutBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.EditorListActivityBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentBenHot24LayoutBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemHuatiBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemInfoBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemNocommentBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemShareBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemWebviewBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.TitleGridViewBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.XzzFragmentMvpNewsListBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ZhuantiExpandableParentItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and binding variable ids to its generated binding
 * classes. Layouts not listed here give null from getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1, never 0, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder reads 0 as "not a layout of this module". Each id must be unique and have one
     * case in the switch.
     */
    private static final int LAYOUT_ACTIVITYDINGYUESEARCH = 1;

    private static final int LAYOUT_ACTIVITYNEWSDETAIL = 2;

    private static final int LAYOUT_ACTIVITYRECOMMENDEDVIDEOS = 3;

    private static final int LAYOUT_ACTIVITYSECONDARYCOLUMN = 4;

    private static final int LAYOUT_BANNERBAR = 5;

    private static final int LAYOUT_BENHOT24ITEMLAYOUT = 6;

    private static final int LAYOUT_EDITORLISTACTIVITY = 7;

    private static final int LAYOUT_FRAGMENTBENHOT24LAYOUT = 8;

    private static final int LAYOUT_NEWSDETAILITEMHUATI = 9;

    private static final int LAYOUT_NEWSDETAILITEMINFO = 10;

    private static final int LAYOUT_NEWSDETAILITEMNOCOMMENT = 11;

    private static final int LAYOUT_NEWSDETAILITEMSHARE = 12;

    private static final int LAYOUT_NEWSDETAILITEMWEBVIEW = 13;

    private static final int LAYOUT_TITLEGRIDVIEW = 14;

    private static final int LAYOUT_XZZFRAGMENTMVPNEWSLIST = 15;

    private static final int LAYOUT_ZHUANTIEXPANDABLEPARENTITEM = 16;

    /**
     * Capacity 16 matches the layouts put below. Adding a layout needs four things: a constant, an
     * entry here, a switch case and a tag entry in InnerLayoutIdLookup.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dingyue_search, LAYOUT_ACTIVITYDINGYUESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommended_videos, LAYOUT_ACTIVITYRECOMMENDEDVIDEOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secondary_column, LAYOUT_ACTIVITYSECONDARYCOLUMN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_bar, LAYOUT_BANNERBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ben_hot_24_item_layout, LAYOUT_BENHOT24ITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_list_activity, LAYOUT_EDITORLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ben_hot24_layout, LAYOUT_FRAGMENTBENHOT24LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_item_huati, LAYOUT_NEWSDETAILITEMHUATI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_item_info, LAYOUT_NEWSDETAILITEMINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_item_nocomment, LAYOUT_NEWSDETAILITEMNOCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_item_share, LAYOUT_NEWSDETAILITEMSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_item_webview, LAYOUT_NEWSDETAILITEMWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_grid_view, LAYOUT_TITLEGRIDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xzz_fragment_mvp_news_list, LAYOUT_XZZFRAGMENTMVPNEWSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhuanti_expandable_parent_item, LAYOUT_ZHUANTIEXPANDABLEPARENTITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 8 matches the eight mappers added. These supply the layouts and variables of
        // the other modules this one depends on.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
        result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
        result.add(new cn.com.elrotor.mobile.video.DataBinderMapperImpl());
        result.add(new cn.com.elrotor.mobile.xhnmedia.DataBinderMapperImpl());
        result.add(new cn.com.elrotor.mobile.xiangwen.DataBinderMapperImpl());
        result.add(new com.dingtai.wxhn.newslist.DataBinderMapperImpl());
        result.add(new com.voc.xhn.social_sdk_library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for any id outside 0 to 2.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A result of 0 means layoutId is not a layout of this module, so the method falls through
        // to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A missing tag throws RuntimeException. A tag that doesn't match the case's layout
            // throws IllegalArgumentException, so a root view whose tag was replaced through
            // setTag cannot be bound.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDINGYUESEARCH: {
                    // The comparison is exact. Each "_0" tag must equal its key in
                    // InnerLayoutIdLookup.
                    if ("layout/activity_dingyue_search_0".equals(tag)) {
                        return new ActivityDingyueSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dingyue_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNEWSDETAIL: {
                    if ("layout/activity_news_detail_0".equals(tag)) {
                        return new ActivityNewsDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECOMMENDEDVIDEOS: {
                    if ("layout/activity_recommended_videos_0".equals(tag)) {
                        return new ActivityRecommendedVideosBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recommended_videos is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSECONDARYCOLUMN: {
                    if ("layout/activity_secondary_column_0".equals(tag)) {
                        return new ActivitySecondaryColumnBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_secondary_column is invalid. Received: " + tag);
                }
                case  LAYOUT_BANNERBAR: {
                    if ("layout/banner_bar_0".equals(tag)) {
                        return new BannerBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for banner_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_BENHOT24ITEMLAYOUT: {
                    if ("layout/ben_hot_24_item_layout_0".equals(tag)) {
                        return new BenHot24ItemLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ben_hot_24_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITORLISTACTIVITY: {
                    if ("layout/editor_list_activity_0".equals(tag)) {
                        return new EditorListActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for editor_list_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBENHOT24LAYOUT: {
                    if ("layout/fragment_ben_hot24_layout_0".equals(tag)) {
                        return new FragmentBenHot24LayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ben_hot24_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSDETAILITEMHUATI: {
                    if ("layout/news_detail_item_huati_0".equals(tag)) {
                        return new NewsDetailItemHuatiBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for news_detail_item_huati is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSDETAILITEMINFO: {
                    if ("layout/news_detail_item_info_0".equals(tag)) {
                        return new NewsDetailItemInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for news_detail_item_info is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSDETAILITEMNOCOMMENT: {
                    if ("layout/news_detail_item_nocomment_0".equals(tag)) {
                        return new NewsDetailItemNocommentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for news_detail_item_nocomment is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSDETAILITEMSHARE: {
                    if ("layout/news_detail_item_share_0".equals(tag)) {
                        return new NewsDetailItemShareBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for news_detail_item_share is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSDETAILITEMWEBVIEW: {
                    if ("layout/news_detail_item_webview_0".equals(tag)) {
                        return new NewsDetailItemWebviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for news_detail_item_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_TITLEGRIDVIEW: {
                    if ("layout/title_grid_view_0".equals(tag)) {
                        return new TitleGridViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for title_grid_view is invalid. Received: " + tag);
                }
                case  LAYOUT_XZZFRAGMENTMVPNEWSLIST: {
                    if ("layout/xzz_fragment_mvp_news_list_0".equals(tag)) {
                        return new XzzFragmentMvpNewsListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for xzz_fragment_mvp_news_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ZHUANTIEXPANDABLEPARENTITEM: {
                    if ("layout/zhuanti_expandable_parent_item_0".equals(tag)) {
                        return new ZhuantiExpandableParentItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for zhuanti_expandable_parent_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layoutId not in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the same "no layout" value as a missing key in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Multi-root variant. A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only views[0] is checked. For a known layout it still returns null once that tag is
        // present, so none of these layouts binds through this overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Nested holder class: the table is built on first use of convertBrIdToString, not when the
     * mapper class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "commonBottomViewModel");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * Same lazy holder. Keys must equal the tags checked in getDataBinder, and values the ids in
     * INTERNAL_LAYOUT_ID_LOOKUP. Example: "layout/banner_bar_0" gives R.layout.banner_bar, then
     * local id 5, then BannerBarBindingImpl.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

        static {
            sKeys.put("layout/activity_dingyue_search_0", R.layout.activity_dingyue_search);
            sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
            sKeys.put("layout/activity_recommended_videos_0", R.layout.activity_recommended_videos);
            sKeys.put("layout/activity_secondary_column_0", R.layout.activity_secondary_column);
            sKeys.put("layout/banner_bar_0", R.layout.banner_bar);
            sKeys.put("layout/ben_hot_24_item_layout_0", R.layout.ben_hot_24_item_layout);
            sKeys.put("layout/editor_list_activity_0", R.layout.editor_list_activity);
            sKeys.put("layout/fragment_ben_hot24_layout_0", R.layout.fragment_ben_hot24_layout);
            sKeys.put("layout/news_detail_item_huati_0", R.layout.news_detail_item_huati);
            sKeys.put("layout/news_detail_item_info_0", R.layout.news_detail_item_info);
            sKeys.put("layout/news_detail_item_nocomment_0", R.layout.news_detail_item_nocomment);
            sKeys.put("layout/news_detail_item_share_0", R.layout.news_detail_item_share);
            sKeys.put("layout/news_detail_item_webview_0", R.layout.news_detail_item_webview);
            sKeys.put("layout/title_grid_view_0", R.layout.title_grid_view);
            sKeys.put("layout/xzz_fragment_mvp_news_list_0", R.layout.xzz_fragment_mvp_news_list);
            sKeys.put("layout/zhuanti_expandable_parent_item_0", R.layout.zhuanti_expandable_parent_item);
        }
    }
}
