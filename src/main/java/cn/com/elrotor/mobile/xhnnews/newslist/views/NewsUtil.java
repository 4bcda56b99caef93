/*
 * Reports whether a subscription entry is an area one, treating null as not an area subscription.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

public class NewsUtil {
    public static boolean isAreaSubscription(Dingyue_list dingyueList){
        return dingyueList!=null&&dingyueList.getIsArea()==1;
    }
}
