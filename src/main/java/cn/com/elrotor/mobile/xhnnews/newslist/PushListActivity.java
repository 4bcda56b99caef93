/*
 * Shows a single news list under a title bar and slides out on close. The title comes from the
 * "title" intent extra, or from the fixed text when that extra is empty. onCreate inflates the
 * layout, applies the immersive status bar, wires the back button and adds an XZZNewsListFragment
 * into the list container. Page timing starts in onResume and ends in onPause, and the back button
 * also logs an event.
 */
package cn.com.elrotor.mobile.xhnnews.newslist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/xhnnews/pushlist")
public class PushListActivity extends BaseSlideBackActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageButton rightButton;
    public FontTextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.push_list_activity);
        // Runs after setContentView because it looks up the inflated root layout by id.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this,true,false,findViewById(R.id.push_list_main_layout));
        initView();

        setUmPageTitle("推送列表");
    }

    private void initView() {

        // 获取传递过来的值
        String name = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(name)) {
            // initTitleBar is also what looks up backButton, so one of these branches must run
            // before the listener is set below, or backButton is null.
            initTitleBar(name);
        } else {
            initTitleBar("24小时要闻");
        }

        backButton.setOnClickListener(this);

        // The raw extra, not the fallback text, is passed as title, and classId is "". With both
        // empty the fragment skips its channel page tracking in setUserVisibleHint. what is 4 and
        // isColumnActivity is true.
        XZZNewsListFragment newsListFragment = XZZNewsListFragment.newInstance(name, "", "",4, "", true, false, 0, false, "", "");
        getSupportFragmentManager().beginTransaction().add(R.id.news_list_fragment_id, newsListFragment).commit();// 添加新闻

    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish so that this pair of slide animations replaces
        // the default exit animation.
        this.overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);
    }

    public void initTitleBar(String title) {
        backButton = findViewById(R.id.common_left);
        rightButton = findViewById(R.id.common_right);
        titleView = findViewById(R.id.common_center);
        titleView.setText(title);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.common_left) {
            // Only the left button is handled; the rightButton found in initTitleBar gets no
            // listener here.
            Monitor.getInstance().onEvent("personal_center_24news_back");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so each visible interval is timed once.
        Monitor.getInstance().onPageEnd("personal_center_24news_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        Monitor.getInstance().onPageStart("personal_center_24news_page", null);
    }

}
