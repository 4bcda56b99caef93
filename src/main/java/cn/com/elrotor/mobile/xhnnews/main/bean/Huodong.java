/*
 * Holds one activity entry as parsed by NewsModel.loadHuodong. It compares by value over all six
 * fields and turns into a BaseRouter for navigation.
 */
package cn.com.elrotor.mobile.xhnnews.main.bean;

import cn.com.elrotor.mobile.base.router.BaseRouter;

import java.util.Objects;

public class Huodong {
    public String pic_small = "";
    public String pic_big = "";
    public String id = "";
    public String classid = "";
    public String url = "";
    /**
     * Defaults to 0 here, but loadHuodong writes -1 when the JSON lacks the key. A default-built
     * bean and a parsed one without IsAtlas are therefore not equal.
     */
    public int IsAtlas;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || Huodong.class != obj.getClass()) {
            return false;
        }

        Huodong other = (Huodong) obj;

        // Each string comparison treats two nulls as equal and a null against a non-null as
        // unequal, so fields set to null from outside do not throw.
        if (pic_small != null ? !pic_small.equals(other.pic_small) : other.pic_small != null) {
            return false;
        }

        if (pic_big != null ? !pic_big.equals(other.pic_big) : other.pic_big != null) {
            return false;
        }

        if (IsAtlas != other.IsAtlas) {
            return false;
        }

        if (id != null ? !id.equals(other.id) : other.id != null) {
            return false;
        }

        if (classid != null ? !classid.equals(other.classid) : other.classid != null) {
            return false;
        }

        return url != null ? url.equals(other.url) : other.url == null;
    }

    /** Built from the same six fields as equals, so equal entries hash alike. */
    @Override
    public int hashCode() {
        return Objects.hash(pic_small, pic_big, IsAtlas, id, classid, url);
    }


    /**
     * 跳转参数
     */
    public BaseRouter getRouter() {
        // Only IsAtlas, id, classid and url go into the router. The two picture URLs are for
        // display only and are not passed on.
        BaseRouter baseRouter = new BaseRouter();
        baseRouter.isAtlas = IsAtlas;
        baseRouter.newsId = id;
        baseRouter.classId = classid;
        baseRouter.url = url;
        return baseRouter;
    }
}
