/*
 * Runs WelcomeModel.requestWelcome against StubServer on port 8090 in both flavours. It checks the
 * Welcome_ad rows, the callback result, stored settings and Global.isMustUpdate. The CGI flavour
 * updates existing rows by position and removes surplus ones, while the cloud flavour creates
 * rows. Further tests cover a server that is down, shown ads cycling back to unshown, and parsing
 * of refresh titles.
 */
package cn.com.elrotor.mobile.wxhn.welcome.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.config.Global;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.main.NewsModel;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.Screen;

/** requestWelcome against the stub server (stubs/data/welcome.json: 3 pics), both flavours. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeModelTest {
    private StubServer server;
    private RuntimeExceptionDao<Welcome_ad, Integer> dao;
    /**
     * Slot 0 receives the onSuccess value and slot 1 the onFailure value; request waits until
     * either is set.
     */
    private final Object[] result = new Object[2];

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8090);
        dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Welcome_ad.class);
    }

    @After
    public void tearDown() {
        server.stop();
        // Restores the default flavour, so a test that set sIsXinhunan to false does not leak into
        // later ones.
        BaseApplication.sIsXinhunan = true;
    }

    /**
     * Builds a row with a fixed 1080 by 1920 size and an empty link; only the image and the shown
     * flag vary.
     */
    private static Welcome_ad ad(String image, boolean shown) {
        Welcome_ad ad = new Welcome_ad();
        ad.ImageUrl = image;
        ad.url = "";
        ad.width = 1080;
        ad.height = 1920;
        ad.hasShow = shown;
        return ad;
    }

    private void request() throws InterruptedException {
        new WelcomeModel().requestWelcome(new BaseCallbackInterface() {
            @Override public void onSuccess(Object o) { result[0] = o; }
            @Override public void onFailure(Object o) { result[1] = o; }
            @Override public void onFinish() { }
        });
        // Polls until either callback has stored its result, so the assertions never read an empty
        // slot.
        Screen.await(() -> result[0] != null || result[1] != null, 10);
    }

    @Test
    public void cgiWelcomeUpdatesRowsByPositionAndStoresSettings() throws Exception {
        // row 0 = pic 0 already shown, row 1 another ad, rows 2-4 beyond what the server sends
        for (String image : Arrays.asList("http://127.0.0.1:8090/img/welcome1.png", "old", "old2", "old3", "old4")) {
            dao.create(ad(image, true));
        }
        // Snapshot taken before the request so row IDs can be compared afterwards.
        List<Welcome_ad> before = dao.queryForAll();
        request();
        List<Welcome_ad> rows = dao.queryForAll();
        // Five rows become three: the server sends three pictures, and rows past them are removed.
        assertEquals(3, rows.size());
        // Row 0 keeps hasShow true because its image already matches the first picture.
        assertTrue(rows.get(0).hasShow);
        // Row 1 keeps its ID but takes the second picture's URL, so rows are updated in place
        // rather than recreated.
        assertEquals(before.get(1).ID, rows.get(1).ID);
        assertEquals("http://127.0.0.1:8090/img/welcome2.png", rows.get(1).ImageUrl);
        assertEquals(1, rows.get(1).direct);
        assertEquals(1, rows.get(2).banner);
        List<Welcome_ad> unshown = (List<Welcome_ad>) result[0];
        // onSuccess receives only the unshown ads, rows 1 and 2, because row 0 was already shown.
        assertEquals(2, unshown.size());
        assertEquals("http://127.0.0.1:8090/img/welcome3.png", unshown.get(1).ImageUrl);
        // The CGI answer's activity data is kept as raw JSON under getHuodong.
        assertTrue(SharedPreferencesTools.getHuodong(BaseApplication.INSTANCE).contains("\"pic_big\""));
        assertEquals("http://127.0.0.1:8090/img/head_audio.png", new NewsModel(BaseApplication.INSTANCE).loadNewsTop().icon_head_audio);
        assertTrue(Global.isMustUpdate); // CGI minimum version 2 > app version 1
    }

    @Test
    public void cloudWelcomeCreatesRows() throws Exception {
        // In the cloud flavour the table starts empty, so all three pictures are created and
        // returned as unshown.
        BaseApplication.sIsXinhunan = false;
        Global.isMustUpdate = true;
        request();
        assertEquals(3, ((List<?>) result[0]).size());
        assertEquals("http://127.0.0.1:8090/img/welcome1.png", dao.queryForAll().get(0).ImageUrl);
        assertEquals("http://127.0.0.1:8090/img/top_nav_bg.png", new NewsModel(BaseApplication.INSTANCE).loadNewsTop().bg_android_nav);
        // The cloud flavour leaves the getHuodong value empty and clears the isMustUpdate flag set
        // just before the request.
        assertEquals("", SharedPreferencesTools.getHuodong(BaseApplication.INSTANCE));
        assertFalse(Global.isMustUpdate);
    }

    @Test
    public void cgiAnswerWithoutUpdateClearsTheFlag() throws Exception {
        // Overrides the route with a success answer that carries no pictures and no update data,
        // so zero ads come back and the flag clears.
        server.route("/cgi/wxhnpush.php", p -> "{\"statecode\":1,\"data\":[]}");
        Global.isMustUpdate = true;
        request();
        assertEquals(0, ((List<?>) result[0]).size());
        assertFalse(Global.isMustUpdate);
    }

    @Test
    public void failingServerReachesOnFailure() throws Exception {
        // Stopping the server before the request makes the connection fail; the failure bean
        // carries errcode -1 and a message naming the host.
        server.stop();
        request();
        BaseBean bean = (BaseBean) result[1];
        assertEquals(-1, bean.errcode);
        assertTrue(bean.message, bean.message.contains("127.0.0.1"));
    }

    @Test
    public void unshownAdsCycleWhenAllWereShown() {
        dao.create(ad("a", true));
        dao.create(ad("b", true));
        // When every row has been shown, getUnshownAds resets all rows to unshown and returns
        // both, as the hasShow query afterwards confirms.
        assertEquals(2, new WelcomeModel().getUnshownAds().size());
        assertEquals(2, dao.queryForEq("hasShow", false).size());
    }

    @Test
    public void parseRefreshTitles() {
        // An array item without a title gives null in its slot, and malformed JSON gives an empty
        // list rather than an exception.
        assertEquals(Arrays.asList("a", null), WelcomeModel.parseRefreshTitles("[{\"title\":\"a\"},{}]"));
        assertTrue(WelcomeModel.parseRefreshTitles("{not json").isEmpty());
    }
}
