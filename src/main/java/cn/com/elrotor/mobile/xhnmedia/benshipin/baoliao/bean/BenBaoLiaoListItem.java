/*
 * Holds one tip-off's type, title and nested picture list as public fields; the list row binding
 * reads title directly for its text.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.List;

/** One tip-off; type 1 carries pictures in content.images. */
public class BenBaoLiaoListItem extends BaseViewModel {
    public int type;
    public String title;
    public Content content;

    public static class Content {
        public List<Image> images;
    }

    public static class Image {
        public String url;
    }
}
