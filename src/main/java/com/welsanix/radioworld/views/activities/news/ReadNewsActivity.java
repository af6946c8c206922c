/*
 * Shows one news page: the heading comes from the Config.mTitle extra and the address from
 * "url_link", which the WebView loads only when its scheme is http or https. MyBrowser applies the
 * same check to every link followed inside the page.
 */
package com.welsanix.radioworld.views.activities.news;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welsanix.radioworld.Config;
import com.welsanix.radioworld.R;

public class ReadNewsActivity extends AppCompatActivity {
    private String TAG = getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_read);
        Log.d(TAG, "onCreate()");
        initView();
    }

    private void initView() {
        Log.d(TAG, "initView()");
        String mTitle = getIntent().getStringExtra(Config.mTitle);
        TextView textView = findViewById(R.id.newsReadTitle);
        textView.setText(mTitle);

        String urlLink = getIntent().getStringExtra("url_link");

        WebView webView = findViewById(R.id.webViewNews);

        webView.setWebViewClient(new MyBrowser());
        Log.d(TAG, "loadUrl: " + urlLink);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (isWebUrl(urlLink)) {
            webView.loadUrl(urlLink);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isWebUrl(url)) {
                view.loadUrl(url);
            }
            // Returning true stops the WebView from navigating on its own; http and https links
            // were loaded into this view above and any other link is dropped.
            return true;
        }
    }
}
