/*
 * Shows a web page, whose address arrives as the "url" intent extra, in a WebView that is built in
 * code and added to the mMarketWeb container. initView clears the header title, reads the address
 * and then builds the WebView. Its chrome client copies page titles into the header and drives the
 * progress bar, and its view client keeps http links inside the same view. The back button walks
 * the WebView history before closing, and the lifecycle overrides pause, resume and destroy the
 * WebView, so they rely on initView having created it.
 */
package com.landerix.study.ui.home.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.utils.WebViewUtils;

public class HomeBannerWebActivity extends BaseMvpActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mMarket_web)
    LinearLayout mMarketWeb;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mErrorTv)
    TextView mErrorTv;
    /**
     * Created in intiWeb instead of being bound from the layout, and set to null in onDestroy.
     */
    private WebView webView;

    private String url;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_banner_web);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {

        // Cleared first so the header stays blank until onReceivedTitle supplies a page title.
        mSeriesNoSale.setText("");
        // The page address comes only from this extra; no default address is applied.
        url = getIntent().getStringExtra("url");
        setStatus();
        intiWeb();

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.mGobackImg)
    public void onClick(View view) {
        // Back steps through the WebView's own history first. For example, after following two
        // links one press returns to the previous page, and finish runs only once no history
        // remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }

    }

    private void intiWeb() {
        // Built with the activity as context and attached to the container before WebViewUtils
        // configures it.
        webView = new WebView(this);
        mMarketWeb.addView(webView);
        mMarketWeb.setBackgroundResource(R.drawable.icon_frog_bg);
        WebViewUtils.initWebView(webView);
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        //加载webView
        webView.loadUrl(url);

        WebChromeClient webChromeClient = new WebChromeClient() {
            //获取标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // This callback can arrive after the bound fields have been cleared, so a null
                // header view is simply ignored.
                if (mSeriesNoSale == null) {
                    return;
                }
                // An empty or null title blanks the header instead of leaving the previous page's
                // title.
                if (!TextUtils.isEmpty(title)) {
                    mSeriesNoSale.setText(title);
                } else {
                    mSeriesNoSale.setText("");
                }
                super.onReceivedTitle(view, title);
            }

            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value, such as 40, shows the bar and sets it
                // to 40, so a new navigation brings it back.
                if (newProgress == 100) {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }


        };
        webView.setWebChromeClient(webChromeClient);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs starting with "http", which also covers "https", are loaded again in
                // this view. Returning true for every URL means other schemes are not opened
                // anywhere.
                if (view != null && url != null) {
                    if (url.startsWith("http")) {
                        view.loadUrl(url);
                    }
                }
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }


        };
        webView.setWebViewClient(webViewClient);


    }


    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers acts on all WebViews in the process, which is why onResume calls
        // resumeTimers before resuming this view.
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }


    @Override
    public void onDestroy() {
        // The WebView is destroyed and dropped before the activity's own teardown runs.
        webView.destroy();
        webView = null;
        super.onDestroy();

    }


}
