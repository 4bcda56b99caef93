/*
 * Drives the home feed model directly, without any screen. A listener collects each delivered page
 * with its paging result and throws on any failure. refresh loads the first page and each
 * loadNextPage the next, and each load is awaited before the next call, so pages arrive in order.
 * With 3 accounts and 17 works at 10 a page, the first page is a recommendation row plus 10
 * videos, the second holds the other 7, and the third is empty.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke;

import static cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.BenBaoLiaoListActivityTest.await;
import static cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.BenBaoLiaoListActivityTest.bind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRec;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeModel;

import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The BenKe home feed against the stub server: 3 accounts, 17 works, 10 a page. */
@RunWith(RobolectricTestRunner.class)
public class BenKeHomeModelTest {
    @Test
    public void firstPageLeadsWithRecommendedAccountsAndLaterPagesCarryOnlyVideos() throws Exception {
        List<List<BaseViewModel>> pages = new ArrayList<>();
        List<PagingResult> results = new ArrayList<>();
        BenKeHomeModel model = new BenKeHomeModel();
        model.register(new IBaseModelListener<List<BaseViewModel>>() {
            @Override
            public void onLoadFinish(MvvmBaseModel<?, ?> m, List<BaseViewModel> data, PagingResult... pageResult) {
                pages.add(data);
                results.add(pageResult[0]);
            }

            @Override
            public void onLoadFail(MvvmBaseModel<?, ?> m, String prompt, PagingResult... pageResult) {
                // Any load failure throws, carrying the model's prompt.
                throw new AssertionError(prompt);
            }
        });
        // Started after the listener is registered, and stopped in finally even if a wait fails.
        StubServer server = bind(() -> StubServer.start(8090));
        try {
            model.refresh();
            await(() -> pages.size() == 1);
            model.loadNextPage();
            await(() -> pages.size() == 2);
            model.loadNextPage();
            await(() -> pages.size() == 3);
        } finally {
            server.stop();
        }
        // 11 = the recommendation row holding 3 accounts, followed by 10 videos of benType 4.
        assertEquals(11, pages.get(0).size());
        assertEquals(3, ((BenKeRec) pages.get(0).get(0)).items.size());
        assertEquals(4, ((VideoViewModel) pages.get(0).get(1)).benType);
        assertEquals("橘子洲头的清晨", ((VideoViewModel) pages.get(0).get(1)).title);
        assertEquals(7, pages.get(1).size());
        for (BaseViewModel item : pages.get(1)) assertEquals(4, ((VideoViewModel) item).benType);
        // The second page still reports a next page even though it carried only 7; it is the third
        // request that comes back empty and ends paging.
        assertTrue(results.get(0).isFirstPage && results.get(1).hasNextPage && !results.get(1).isFirstPage);
        assertTrue(pages.get(2).isEmpty() && !results.get(2).hasNextPage);
    }
}
