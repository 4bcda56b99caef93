/*
 * Shows a title bar above a WebView that loads the url extra; the bar shows the title extra and is
 * hidden only when isShowTitle is passed as false.
 */
package com.voc.xhn.social_sdk_library;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dingtai.wxhn.activity.R;

/** In-app web page: extras url, title and isShowTitle (the title bar, shown unless false). */
@Route(path = "/social_sdk_library/web")
public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_web_activity);
        TextView title = findViewById(R.id.web_title);
        title.setText(getIntent().getStringExtra("title"));
        title.setVisibility(getIntent().getBooleanExtra("isShowTitle", true) ? View.VISIBLE : View.GONE);
        WebView web = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
