package com.selnevo.amaze.module.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.model.share.ShareInfo;
import com.selnevo.amaze.module.detail.util.ShareUtils;
import com.selnevo.amaze.module.rank.view.SharePopupWindow;
import com.selnevo.amaze.module.webview.state.WebViewUrlHolder;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.support.ui.webview.BaseWebView;

import java.util.List;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.progress_bar)
    SeekBar progressBar;
    @BindView(R.id.web_view)
    AmazeWebView webView;
    private String url;
    private ShareInfo shareModel;
    /**
     * The page's JavaScript function name, taken from the last jsbridge URL; every reply from
     * onActivityResult calls it.
     */
    private String jsCallbackName;
    /**
     * Set by the share, login and upload actions. The file-chooser reply goes to the page only
     * when this flag is set.
     */
    private boolean hasPendingAction;
    private ValueCallback<Uri> uploadCallback;
    private ImageButton shareButton;
    /**
     * Whether the page asked for the share button; hideRightButton reads it.
     */
    private boolean shareBtnShow;
    /**
     * The pending file-chooser callback from the page. It must be answered once, with a result or
     * null, and then cleared.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Metadata from the uploadVideoAction call, applied to the draft returned for request 0.
     */
    private String uploadTitle;
    private List<String> uploadTags;

    private String uploadDesc;
    SharePopupWindow sharePopup;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // If the extra is missing, url stays null and is passed to syncCookies and loadUrl as it
        // is.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
        }
        progressBar.setVisibility(View.GONE);
        progressBar.setProgress(0);

        webView.init(this, new BaseWebView.Callback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onTitle(String s) {
                WebViewActivity.this.setCenterTitle(s);
            }

            @Override
            public void onPageStarted() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                Log.i("WebView", "shouldOverrideUrlLoading: " + url);
                // App routes open activities; jsbridge URLs carry calls from the page
                if (url.startsWith("amaze://")) {
                    startActivity(url);
                } else if (url.startsWith("jsbridge")) {
                    Uri uri = Uri.parse(url);
                    handleJsBridgeUri(uri);
                    // The name is stored after the action runs. Replies from activities that the
                    // action started arrive later through onActivityResult, and by then the name
                    // is set.
                    jsCallbackName = uri.getQueryParameter("callBackFunction");
                } else {
                    // Other links load in this same view, so navigation stays inside the activity.
                    view.loadUrl(url);
                }
                getActionBarTitle();
                // Every branch returns true, so the WebView never loads a URL by itself.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept for request 456 in onActivityResult. Returning true tells
                // the WebView that the app will answer it.
                WebViewActivity.this.filePathCallback = filePathCallback;
                WebViewActivity.this.openFileChooser();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                WebViewActivity.this.setCenterTitle(s);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            }
        });
        // This call replaces the empty listener set just above, so downloads go to
        // DownloadStartListener.
        webView.setDownloadListener(new DownloadStartListener());
        // Cookies are synced before the first load, so the first request to the app's host carries
        // the token.
        webView.syncCookies(this, url);

        webView.loadUrl(url);

        // Share events from the popup are logged with this page's URL.
        sharePopup = new SharePopupWindow(this, "from___webview", new SharePopupWindow.ShareListener() {
            @Override
            public void onShare(String s) {
                ActionLogger.createWith(getLogName(), getLogInfo())
                        .logShare("h5_url", url, s, null);
            }

            @Override
            public void onDismiss() {

            }
        });
    }


    private void handleJsBridgeUri(Uri uri) {
        if (uri.getAuthority().equals("shareSettingAction")) {
            shareModel = new ShareInfo();
                shareModel.setName(uri.getQueryParameter("title"));
                // ShareUtils.sharePlaylist reads link as the text, summary as the image and cover
                // as the URL, as PlayListPresenter fills them.
                shareModel.setLink(uri.getQueryParameter("desc"));
                shareModel.setSummary(uri.getQueryParameter("img"));
                shareModel.setCover(uri.getQueryParameter("url"));
            // A missing value means false. Under Uri's rules "false" or "0" give false, and any
            // other value gives true.
            shareBtnShow = uri.getBooleanQueryParameter("shareBtnShow", false);
            // Applies shareBtnShow to the button stored by an earlier hideRightButton call.
            hideRightButton(shareButton);
        } else if (uri.getAuthority().equals("shareAction")) {
            String shareType = uri.getQueryParameter("shareType");
            if (shareModel == null || shareType == null) {
                // no share settings or share type yet; nothing to share
            } else if (shareModel.getCover() != null && (shareType.equals("qqFriend"))) {
                ShareUtils.sharePlaylistIfValid(shareModel, "qq", shareListener );
            } else if (shareModel.getCover() != null && (shareType.equals("qqZone"))) {
                ShareUtils.sharePlaylistIfValid(shareModel, "qq", shareListener);
            } else if (shareModel.getCover() != null && (shareType.equals("wxFriend"))) {
                ShareUtils.sharePlaylistIfValid(shareModel, "wechat", shareListener);
            } else if (shareModel.getCover() != null && (shareType.equals("wxCircle"))) {
                ShareUtils.sharePlaylistIfValid(shareModel, "pengyouquan", shareListener);
            } else if (shareModel.getCover() != null && (shareType.equals("sina"))) {
                ShareUtils.sharePlaylistIfValid(shareModel, "weibo", shareListener);
            }

            hasPendingAction = true;

        } else if (uri.getAuthority().equals("loginAction")) {
            // If the user is not logged in, login opens under request 123. If they are, the
            // cookies are synced again without reloading the page.
            if (!AccountManager.getInstance().hasLogin()) {
                startActivityForResult("amaze://login", 123);
            } else {
                reloadWebView();
            }
            hasPendingAction = true;
        } else if(uri.getAuthority().equals("uploadVideoAction")){
            // Records that the upload flow started from the web view, then opens the upload picker
            // under request 0.
            WebViewUrlHolder.getInstance().setUrl("from__web__view");
            startActivityForResult("amaze://upload",0);
            uploadTitle = uri.getQueryParameter("title");
            // "tag" can appear more than once, and getQueryParameters returns every value in
            // order.
            uploadTags = uri.getQueryParameters("tag");
            uploadDesc = uri.getQueryParameter("desc");
            hasPendingAction = true;
        } else if (uri.getAuthority().equals("jumpAction")) {
            // The "url" parameter is opened as an app route through startActivity(String).
            String jsBridgeRouterPath = uri.getQueryParameter("url");
            if (jsBridgeRouterPath != null) {
                Log.v("WebView", "jsBridgeRouterPath:" + jsBridgeRouterPath);
                startActivity(jsBridgeRouterPath);
            }
        }
    }

    ShareUtils.ShareCallback shareListener = new ShareUtils.ShareCallback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onCancel() {

        }
        @Override
        public void onError() {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        hideProgress();
    }

    /**
     * Only syncs the cookies again; the current page is not reloaded.
     */
    private void reloadWebView() {
        webView.syncCookies(this, url);
    }


    private void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        // The choice is answered under request 456 in onActivityResult.
        startActivityForResult(Intent.createChooser(i, "choose a photo"), 456);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled; other result codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123: {
                    if (AccountManager.getInstance().hasLogin()) {
                        reloadWebView();
                    } else {
                        // If hasLogin is still false, one more check runs after 1000 ms and syncs
                        // the cookies if login has finished by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (AccountManager.getInstance().hasLogin()) {
                                    webView.syncCookies(WebViewActivity.this, url);
                                }
                            }
                        }, 1000);
                    }

                    // The page callback is called with no arguments straight away, before the
                    // delayed check above has run.
                    String js = "javascript:" + jsCallbackName + "()";
                    webView.loadUrl(js);
                    break;
                }
                case 456:
                    if (uploadCallback != null) {
                        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                        uploadCallback.onReceiveValue(result);
                        uploadCallback = null;
                    }
                    if (filePathCallback != null) {
                        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                        // A null data gives a one-element array holding null, not a null array.
                        filePathCallback.onReceiveValue(new Uri[]{result});
                        filePathCallback = null;
                    }
                    if (hasPendingAction){
                        JSONObject json = JSON.parseObject("{\"sel_pic\":\"ture\"}");
                        // The JSON object is placed inside the call as the callback's argument.
                        String js = "javascript:" + jsCallbackName + "(" + json + ")";
                        webView.loadUrl(js);
                    }
                    break;
                case 0:
                    // The upload picker returns a VideoDraft as extra data. The stored bridge
                    // metadata is applied to it, and it goes to the upload screen under request 1.
                    VideoDraft videoDraft = (VideoDraft) getExtraData();
                    if (videoDraft != null) {
                        videoDraft.setTitle(uploadTitle);
                        videoDraft.setTags(uploadTags);
                        videoDraft.setDescription(uploadDesc);
                        startActivityForResult("amaze://new-do-upload", videoDraft, 1);
                    }
                    break;
                case 1:
                    JSONObject json;
                    // If an id such as "v1" is returned, the page gets videoId "v1" with code "1";
                    // with no id it gets code "0".
                    String videoId = (String) getExtraData();
                    if (videoId != null) {
                        json = JSONObject.parseObject("{\"videoId\":\""+ videoId + "\",\"code\":\"1\"}");
                    } else {
                        json = JSON.parseObject("{\"code\":\"0\"}");
                    }
                    String js2 = "javascript:" + jsCallbackName + "(" + json + ")";
                    webView.loadUrl(js2);
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // On cancel, any pending callback is answered with null so the page's file input is
            // released.
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    @Override
    protected void hideRightButton(ImageButton ib) {
        super.hideRightButton(ib);
        this.shareButton = ib;
        if (shareBtnShow) {
            ib.setImageResource(R.mipmap.share_but);
            ib.setVisibility(View.VISIBLE);
            ib.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before the page sends any share settings, the tap does nothing.
                    if (shareModel != null) {
                        sharePopup.show(shareModel);
                    }
                }
            });
        } else {
            ib.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLeftButton(ImageButton ib) {
        super.initLeftButton(ib);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through page history first; the activity closes only when there is no
                // history left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The view is destroyed after the base class's onDestroy, and nothing uses it after
            // this.
            webView.destroy();
        }
    }

    @Override
    protected String getActionBarTitle() {
        return super.getActionBarTitle();
    }

    @Override
    public String getLogName() {
        return "web";
    }

    @Override
    public String getLogInfo() {
        // The log context includes the current page URL.
        return new FromDetailBuilder().setUrl(url).generateFromDetailJson();
    }

    /**
     * Logs the download details and hands the URL to the system with ACTION_VIEW, so the download
     * does not happen in the web view.
     */
    private class DownloadStartListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.i("tag", "url=" + url);
            Log.i("tag", "userAgent=" + userAgent);
            Log.i("tag", "contentDisposition=" + contentDisposition);
            Log.i("tag", "mimetype=" + mimetype);
            Log.i("tag", "contentLength=" + contentLength);

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
