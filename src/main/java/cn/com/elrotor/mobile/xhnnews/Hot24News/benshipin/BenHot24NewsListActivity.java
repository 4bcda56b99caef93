/*
 * Hosts the hot-list screen. onCreate inflates the layout, sets up the status bar, finds the
 * views, puts a BenHot24ListFragment into the container and then registers with RxBus. When the
 * fragment posts a BenReBangUpdateEvent after a first-page load, onReBangUpdateEvent writes
 * today's date into timeView. The back button and finish() both close the screen with a slide
 * animation. Page start and end and back clicks are reported to Monitor, and the Route path lets
 * ARouter open this screen.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.rxbusevent.BenReBangUpdateEvent;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.SimpleDateFormat;
import java.util.Date;

@Route(path = "/xhnnews/channel_ben")
public class BenHot24NewsListActivity extends BaseSlideBackActivity implements View.OnClickListener {

    public ImageView logoView;
    public ImageView backButton;
    public TextView timeView;


    /**
     * 初始化变量
     */
    private void init() {
        String columnName = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(columnName)) {
            findViews(columnName);
        }else{
            findViews("");
        }
        // timeView must be set before bindRxBus runs in onCreate, because the update handler
        // writes to it.
        timeView = findViewById(R.id.tv_time);
        // backButton is assigned by findViews, so findViews has to run before this line.
        backButton.setOnClickListener(this);

        logoView.setImageResource(R.mipmap.ic_ben_hot24_logo);

        BenHot24ListFragment hot24ListFragment = new BenHot24ListFragment();

        // replace swaps out whatever sits in news_list_fragment_id; commit schedules the
        // transaction rather than running it at once.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.news_list_fragment_id, hot24ListFragment)
                .commit();
    }


    @Subscribe
    public void onReBangUpdateEvent(BenReBangUpdateEvent event){
        // Uses the device's default locale and time zone; on 5 March, for example, the label reads
        // 更新日期：03月05日.
        SimpleDateFormat dateFormat= new SimpleDateFormat("MM月dd日");
        String nowDate = dateFormat.format(new Date());
        timeView.setText("更新日期："+nowDate);
    }


    /**
     * 查找控件
     */
    public void findViews(String columnName) {
        // Both views are looked up here, and init uses them right after for the click listener and
        // the logo.
        logoView = findViewById(R.id.logo_im);

        backButton = findViewById(R.id.common_left);

    }


    @Override
    public void finish() {
        super.finish();
        // Every finish, whether from the back button or elsewhere, plays this slide pair.
        overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // The id check limits closing the screen to the back button.
        if (v.getId() == R.id.common_left) {
            // 返回键点击
            Monitor.getInstance().onEvent("personal_center_24news_back");
            finish();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape keeps the screen awake and portrait clears the flag; any other orientation
        // value leaves the flag as it was.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ben_hot24_activity);
        ImmersedStatusbarUtils.initAfterSetContentView(this, false);
        init();
        // Bound after init so that timeView exists before any update event can arrive; onDestroy
        // unbinds it.
        bindRxBus();
        Monitor.getInstance().onEvent("personal_push_list");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        unBindRxBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page session that onResume opens under the same page name.
        Monitor.getInstance().onPageEnd("personal_center_24news_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        Monitor.getInstance().onPageStart("personal_center_24news_page", null);
    }
}
