/*
 * Shows a routed news list fragment under a header with a back button and a logo, opened by
 * ARouter path "/xhnnews/channel". onCreate sets the layout first, then init reads the "title" and
 * "keyword" extras, fills NewsListParams, picks the logo and swaps in the fragment. Monitor gets
 * page start and end from onResume and onPause, and a back click logs an event before finish,
 * which adds a slide animation.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/xhnnews/channel")
public class Hot24NewsListActivity extends BaseSlideBackActivity implements
		View.OnClickListener {

	public ImageView commonLeftView, logoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before status bar setup and init, since both rely on its views;
		// findViewById would return null otherwise.
		setContentView(R.layout.new_channel_news_activity);
		ImmersedStatusbarUtils.initAfterSetContentView(this, false);
		init();
		Monitor.getInstance().onEvent("personal_push_list");
	}

	private void init() {
		
		// Title may be null; it goes into columnName unchanged, while findViews receives an empty
		// string in that case.
		String title = getIntent().getStringExtra("title");
		
		if (!TextUtils.isEmpty(title)) {
			findViews(title);
		} else {
			findViews("");
		}
		
		String keyword = getIntent().getStringExtra("keyword");
		
		// findViews must run before this line, or commonLeftView is still null.
		commonLeftView.setOnClickListener(this);

		NewsListParams params = new NewsListParams();
		params.columnName = title;
		params.moduleId = NewsListType.NewChannelNews.getValue();
		if (!TextUtils.isEmpty(keyword)) {
			params.keyword = keyword;
		} else {
			// With no keyword extra the list defaults to "hour24", which then picks the 24h logo
			// below.
			params.keyword = "hour24";
		}
		
		// Only the exact keyword "hncity" selects the featured logo; every other keyword,
		// including the default, gets the 24h logo.
		if (params.keyword.equals("hncity")) {
			logoView.setImageResource(R.drawable.ic_list_featured_logo);
		} else {
			logoView.setImageResource(R.drawable.ic_list_24h_logo);
		}
		
		// The fragment comes from the service routed at "/newslist/news_list_fragment_service";
		// replace puts it into the news_list_fragment_id container on every onCreate.
		Fragment fragment = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service").getNewsListFragment(params);
		getSupportFragmentManager().beginTransaction().replace(
				R.id.news_list_fragment_id, fragment).commit();
	}

	public void findViews(String title) {
		logoView = findViewById(R.id.logo_im);
		commonLeftView = findViewById(R.id.common_left);
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		// Only the back view has this listener set, so other ids are ignored.
		if (v.getId() == R.id.common_left) {
			Monitor.getInstance().onEvent("personal_center_24news_back");

			finish();
		}

	}

	@Override
	public void finish() {
		// overridePendingTransition is called right after super.finish so the slide animation
		// applies to this exit, including the back click.
		super.finish();
		overridePendingTransition(R.anim.slide_old_in_left,
				R.anim.slide_out_right);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// 检查新的方向
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 所以这个地方我们要动态的添加FLAG
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Portrait clears the flag; any other orientation value leaves it as it was.
			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same page name, so each visible span is
		// timed.
		Monitor.getInstance().onPageEnd("personal_center_24news_page");
	}

	@Override
	public void onResume() {
		super.onResume();
        Monitor.getInstance().onPageStart("personal_center_24news_page",null);
	}

}
