package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean;

import java.util.List;

/** The data part of the tip-off list answer: {"list": {"data": [items]}}. */
public class Data {
    public Page list;

    public Page getList() {
        return list;
    }

    public static class Page {
        public List<BenBaoLiaoListItem> data;

        public List<BenBaoLiaoListItem> getData() {
            return data;
        }
    }
}
