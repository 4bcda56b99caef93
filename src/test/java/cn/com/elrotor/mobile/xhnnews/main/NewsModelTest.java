/*
 * Checks how NewsModel loads the stored activity data (Huodong) and top-bar settings (NewsTop)
 * from shared preferences. Each test writes JSON through SharedPreferencesTools and reads it back
 * through the model, which is built on the application instance for each test. The static flag
 * sIsXinhunan selects which JSON keys loadNewsTop reads, and the teardown sets it back to true.
 */
package cn.com.elrotor.mobile.xhnnews.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.xhnnews.main.bean.Huodong;
import cn.com.elrotor.mobile.xhnnews.main.bean.NewsTop;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsModelTest {
    private final NewsModel model = new NewsModel(BaseApplication.INSTANCE);

    @After
    public void restoreFlavour() {
        BaseApplication.sIsXinhunan = true;
    }

    @Test
    public void nothingStoredGivesDefaults() throws JSONException {
        // With nothing stored, loadHuodong is equal to a fresh Huodong, and loadNewsTop gives
        // isUsed true with an empty bg_android.
        assertEquals(new Huodong(), model.loadHuodong());
        NewsTop top = model.loadNewsTop();
        assertTrue(top.isUsed);
        assertEquals("", top.bg_android);
    }

    @Test
    public void huodongReadsWhatWasStored() throws JSONException {
        // The stored keys ID, ClassID and Url fill the fields id, classid and url; IsAtlas is
        // absent from the JSON and keeps -1.
        SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE,
                "{\"pic_small\":\"s.png\",\"pic_big\":\"b.png\",\"ID\":\"7\",\"ClassID\":\"12\",\"Url\":\"http://x/7\"}");
        Huodong h = model.loadHuodong();
        assertEquals("s.png", h.pic_small);
        assertEquals("b.png", h.pic_big);
        assertEquals("7", h.id);
        assertEquals("12", h.classid);
        assertEquals("http://x/7", h.url);
        assertEquals(-1, h.IsAtlas);
        // Two loads of the same stored JSON hash alike, so the hash follows content rather than
        // object identity.
        assertEquals(h.hashCode(), model.loadHuodong().hashCode());
    }

    /**
     * Keys read in both flavours; each case appends its own flavour's keys after these.
     */
    private static final String COMMON = "\"bg_android\":\"bg\",\"icon_head_user\":\"u\",\"icon_head_search\":\"s\","
            + "\"icon_head_news_paper\":\"p\",\"icon_head_column\":\"c\",\"color_column_text_normal\":\"#111\",\"color_column_text_selected\":\"#222\"";

    @Test
    public void newsTopReadsEachFlavoursKeys() throws JSONException {
        SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, "{" + COMMON
                + ",\"icon_android\":\"ia\",\"icon_head_audio\":\"a\",\"color_head_audio_play\":\"#333\",\"color_column_text_underline\":\"#444\"}");
        NewsTop top = model.loadNewsTop();
        assertEquals("ia", top.icon_android);
        assertEquals("a", top.icon_head_audio);
        assertEquals("#444", top.color_column_text_underline);
        // The default flavour reads icon_android and the audio keys but leaves bg_android_nav
        // empty even when a value could be stored.
        assertEquals("", top.bg_android_nav);
        assertEquals("#222", top.color_column_text_selected);

        BaseApplication.sIsXinhunan = false;
        // In the cloud flavour "icon" fills icon_android and bg_android_nav is read, while
        // icon_head_audio stays empty; shared keys such as bg_android read the same in both.
        SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, "{" + COMMON + ",\"icon\":\"ic\",\"bg_android_nav\":\"nav\"}");
        top = model.loadNewsTop();
        assertEquals("ic", top.icon_android);
        assertEquals("nav", top.bg_android_nav);
        assertEquals("", top.icon_head_audio);
        assertEquals("bg", top.bg_android);
    }
}
