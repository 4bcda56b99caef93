package cn.com.elrotor.mobile.common.actionbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.angcyo.tablayout.DslTabLayout;
import com.dingtai.wxhn.activity.R;

import java.util.Arrays;
import java.util.List;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

/**
 * A tab's header bar (top_bar): the parts named by the model's config array (title, tab layout, personal
 * centre icon), on the configured background. The tab layout is a DslTabLayout for the Xinhunan flavour
 * and a MySmartTabLayout otherwise.
 */
public class FragmentHeaderView extends FrameLayout {
    private View smartLayout;

    public FragmentHeaderView(Context context, FragmentHeaderViewModel model) {
        super(context);
        inflate(context, R.layout.fragment_header_view, this);
        setFitsSystemWindows(model.isFitsSystemWindows);
        FragmentHeaderViewModel.TitleBarConfig config = model.titleBarConfig;
        List<String> parts = Arrays.asList(getResources().getStringArray(config.titleBarConfigId));
        if (config.isShowBg && config.bgResId != 0) findViewById(R.id.top_bar).setBackgroundResource(config.bgResId);
        TextView title = findViewById(R.id.header_title);
        title.setText(config.title);
        title.setVisibility(parts.contains("title") ? VISIBLE : GONE);
        findViewById(R.id.personalCenter).setVisibility(parts.contains("personal_center") ? VISIBLE : GONE);
        if (parts.contains("tab")) {
            smartLayout = BaseApplication.sIsXinhunan ? new DslTabLayout(context) : new MySmartTabLayout(context);
            smartLayout.setId(R.id.smartLayout);
            ((ViewGroup) findViewById(R.id.tab_slot)).addView(smartLayout);
        }
    }

    public View getSmartLayout() {
        return smartLayout;
    }
}
