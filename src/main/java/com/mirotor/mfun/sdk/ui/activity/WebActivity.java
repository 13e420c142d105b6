/*
 * Loads the URL passed in the intent into a WebView with JavaScript and DOM storage turned on. The
 * page title and the load progress feed the top bar. Back steps through the page history before
 * leaving the screen, and the WebView is destroyed together with the activity.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirotor.mfun.sdk.DeeplinkManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.UserPresenter;

/**
 * A web page inside the SDK. The login cookies are synced first, and every link the page follows goes through
 * DeeplinkManager (web links load here, mfun:// links open their screens).
 */
public class WebActivity extends Activity {
    private static final String EXTRA_URL = "url";
    /**
     * Fixed page that startRule opens.
     */
    private static final String RULE_URL = "https://t.portal.example/embedded_h5/#/rules";
    private WebView webView;

    public static void startWeb(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    public static void startRule(Context context) {
        startWeb(context, RULE_URL);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_web);
        final TextView title = findViewById(R.id.txt_title);
        final ProgressBar progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DeeplinkManager.startActivityFromWebView(WebActivity.this, view, url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible while loading, e.g. at 40, and is hidden once progress
                // reaches 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        // Cookies are synced before loadUrl so the first request already carries the login; a
        // logged-out user loads the page without them.
        if (UserPresenter.getInstance().isLogin()) {
            UserPresenter.getInstance().syncCookie(this);
        }
        // The URL comes from EXTRA_URL, which is set by startWeb (and by startRule through
        // startWeb).
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Goes back in the page history first; the activity closes only when there is no earlier
        // page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy to release it together with the
        // activity.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
