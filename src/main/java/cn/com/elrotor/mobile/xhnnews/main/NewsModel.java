/*
 * Builds two display beans from JSON strings cached in shared preferences: one activity entry and
 * the top-bar theme of the home page. Each loader starts from a fresh bean whose fields default to
 * empty strings and returns it untouched when the cached string is empty. Otherwise it parses the
 * JSON, and a missing required key throws JSONException so no partly filled bean is returned. Both
 * loaders read the context field inherited from BaseModel, which the constructor hands to create.
 */
package cn.com.elrotor.mobile.xhnnews.main;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.xhnnews.main.bean.Huodong;
import cn.com.elrotor.mobile.xhnnews.main.bean.NewsTop;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsModel extends BaseModel {

	public NewsModel(Context context) {
		create(context);
	}

	/**
	 * 获取活动对象
	 */
	public Huodong loadHuodong() throws JSONException {
		Huodong huodong = new Huodong();

		String apiJson = SharedPreferencesTools.getHuodong(context);

		if (!TextUtils.isEmpty(apiJson)) {
			JSONObject jsonObject = new JSONObject(apiJson);
			huodong.pic_small = jsonObject.getString("pic_small");
			huodong.pic_big = jsonObject.getString("pic_big");
			// Only IsAtlas is optional, falling back to -1 when absent or not a number. Every
			// other key uses getString and throws if missing.
			huodong.IsAtlas = jsonObject.optInt("IsAtlas",-1);
			huodong.id = jsonObject.getString("ID");
			huodong.classid = jsonObject.getString("ClassID");
			huodong.url = jsonObject.getString("Url");
		}

		return huodong;
	}

	/**
	 * 首页顶部背景
	 */
	public NewsTop loadNewsTop() throws JSONException {
		
		NewsTop newsTop = new NewsTop();
		// isUsed is set before the cache is checked, so an empty cache still returns a bean marked
		// used with every string left as "".
		newsTop.isUsed = true;

		String apiJson = SharedPreferencesTools.getNewsTopbg(context);
		if (!TextUtils.isEmpty(apiJson)) {
			JSONObject jsonObject = new JSONObject(apiJson);
			newsTop.bg_android = jsonObject.getString("bg_android");
			// The sIsXinhunan flag selects the key name. The icon comes from "icon_android" when
			// the flag is set and from "icon" otherwise.
			if (BaseApplication.sIsXinhunan) {
				newsTop.icon_android = jsonObject.getString("icon_android");
			} else {
				newsTop.icon_android = jsonObject.getString("icon");
			}
			newsTop.icon_head_user = jsonObject.getString("icon_head_user");
			newsTop.icon_head_search = jsonObject.getString("icon_head_search");
			// With the flag set, the audio icon and two colours are read and bg_android_nav keeps
			// "". Without it only bg_android_nav is read, and those three stay "".
			if (BaseApplication.sIsXinhunan) {
				newsTop.icon_head_audio = jsonObject.getString("icon_head_audio");
				newsTop.color_head_audio_play = jsonObject.getString("color_head_audio_play");
				newsTop.color_column_text_underline = jsonObject.getString("color_column_text_underline");
			} else {
				newsTop.bg_android_nav = jsonObject.getString("bg_android_nav");
			}
			newsTop.icon_head_news_paper = jsonObject.getString("icon_head_news_paper");
			newsTop.icon_head_column = jsonObject.getString("icon_head_column");
			newsTop.color_column_text_normal = jsonObject.getString("color_column_text_normal");
			newsTop.color_column_text_selected = jsonObject.getString("color_column_text_selected");
		}
		return newsTop;
	}

}
