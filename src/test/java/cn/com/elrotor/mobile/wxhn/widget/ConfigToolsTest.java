/*
 * Checks ConfigTools.fetchAppConfig against StubServer, where it caches the config and posts one
 * XhnCloudAppConfigEvent. Against an HTTP server that answers 500, it posts nothing after three
 * attempts. loadConfig's failure path is shown to return the cached config with the 500 status as
 * errcode. The test counts events by registering itself on RxBus around each test.
 */
package cn.com.elrotor.mobile.wxhn.widget;

import static org.junit.Assert.assertEquals;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.beans.XhnCloudAppConfigBean;
import cn.com.elrotor.mobile.common.model.XhnCloudAppConfigModel;
import cn.com.elrotor.mobile.common.rxbusevent.XhnCloudAppConfigEvent;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.Screen;

/** fetchAppConfig against the stub server, and against a server that answers HTTP 500. */
@RunWith(RobolectricTestRunner.class)
public class ConfigToolsTest {
    /**
     * Counts events delivered to onConfig; the await predicates and the assertions read it.
     */
    private int events;

    @Subscribe
    public void onConfig(XhnCloudAppConfigEvent event) {
        events++;
    }

    @Before
    public void setUp() {
        // retryCount is static and ends at 0 after the failing test, so each test resets it to 3
        // before fetching.
        ConfigTools.retryCount = 3;
        RxBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        RxBus.getDefault().unRegister(this);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        Screen.await(done, 50);
    }

    @Test
    public void configIsCachedAndEventPosted() throws Exception {
        StubServer server = StubServer.start(8090);
        try {
            ConfigTools.fetchAppConfig();
            await(() -> events > 0);
        } finally {
            server.stop();
        }
        assertEquals(1, events);
        assertEquals("直播", XhnCloudAppConfigModel.getCachedConfig().short_video_nav.get(1).title);
    }

    @Test
    public void failureHandsBackCacheAndRetriesThreeTimes() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 8090), 0);
        failing.createContext("/", ex -> {
            requests.incrementAndGet();
            // A response length of -1 sends the 500 status with no body.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        XhnCloudAppConfigBean[] failed = new XhnCloudAppConfigBean[1];
        try {
            // Seeds the cache under XHN_CLOUD_APP_CONFIG so the failure callback has a cached
            // config to return.
            SharedPreferencesTools.setNetworkApiDataString("XHN_CLOUD_APP_CONFIG", "{\"short_video_nav\":[{\"title\":\"目击者\"}]}");
            new XhnCloudAppConfigModel().loadConfig(new BaseCallbackInterface<XhnCloudAppConfigBean>() {
                @Override public void onSuccess(XhnCloudAppConfigBean bean) { }
                @Override public void onFailure(XhnCloudAppConfigBean bean) { failed[0] = bean; }
                @Override public void onFinish() { }
            });
            await(() -> failed[0] != null);
            assertEquals(500, failed[0].errcode);
            assertEquals("目击者", failed[0].data.short_video_nav.get(0).title);
            // Resets the counter so only fetchAppConfig's requests are counted, not loadConfig's.
            requests.set(0);
            ConfigTools.fetchAppConfig();
            // Ends once retryCount reaches 0; the assertions then expect three requests in all and
            // no event posted.
            await(() -> ConfigTools.retryCount == 0); // the third failure's retry gives up
        } finally {
            failing.stop(0);
        }
        assertEquals(3, requests.get());
        assertEquals(0, events);
    }
}
