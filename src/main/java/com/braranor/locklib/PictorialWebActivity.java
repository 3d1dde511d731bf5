/*
 * Shows, over the lock screen, the web page whose address arrives in the intent's EXTRA_TEXT.
 * onCreate binds the views and reads the address, then calls configureWebView. It then registers
 * the WebView with the ad query generator, loads the address only if its scheme is http or https,
 * and records a tracking event. configureWebView sets up the WebView, saves an edited user agent
 * to shared prefs, and installs two clients: a WebViewClient that keeps whitelisted links in the
 * page and hands all others to other apps, and a WebChromeClient that drives the progress bar and
 * full-screen video through the shared progressBar, customView and fullScreenHelper fields. Once
 * the activity stops, it finishes and ends its process.
 */
package com.braranor.locklib;

import app.pictorial.NavigationClickListener;
import app.pictorial.PictorialUtils;
import app.pictorial.UrlWhitelist;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.Iterator;

import threading.ThreadChecks;

import adclient.AdClient;

import app.di.FullScreenHelper;
import app.di.AdQueryProvider;
import common.QueryInfoGenerator;
import app.di.AdLog;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import wrapping.WrappedObject;

/**
 * Web page shown over the lock screen for the URL passed in EXTRA_TEXT. The view fields are filled
 * only in onCreate, and every reader throws UninitializedPropertyAccessException if they are
 * still null.
 */
public final class PictorialWebActivity extends AppCompatActivity {
    /**
     * The full-screen view passed to onShowCustomView; it is non-null only while that view is
     * attached to the content frame, and while it is set, any further request is declined.
     */
    public View customView;
    /**
     * Keeps the orientation and system UI visibility saved on entering full screen, so
     * onHideCustomView can restore both.
     */
    public FullScreenHelper fullScreenHelper;
    public Context mContext;
    public ProgressBar progressBar;
    /**
     * Starts empty, and isWebUrl rejects an empty address, so nothing loads until onCreate reads
     * the extra.
     */
    public String url = "";
    public ImageView imageWebBack;
    public WebView webView;

    @Override
    public void onBackPressed() {
        // Back first walks through the WebView's own history. Only when there is no earlier page
        // does it set the shared webPageOpened flag and pass the event to the dispatcher for the
        // default handling.
        WebView webView = this.webView;
        if (webView != null) {
            if (webView.canGoBack()) {
                WebView webView2 = this.webView;
                if (webView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                webView2.goBack();
                return;
            }
            PictorialUtils.webPageOpened = true;
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webView");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show-when-locked is set before the content view so the page appears over the keyguard;
        // from O_MR1 on, the activity method takes the place of the window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        setContentView(R.layout.activity_pictorial_web);
        this.mContext = this;
        this.fullScreenHelper = new FullScreenHelper(this);
        View findViewById = findViewById(R.id.webView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.webView)");
        this.webView = (WebView) findViewById;
        View findViewById2 = findViewById(R.id.imageWebBack);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.imageWebBack)");
        this.imageWebBack = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.progressBar)");
        this.progressBar = (ProgressBar) findViewById3;
        String stringExtra = getIntent().getStringExtra("android.intent.extra.TEXT");
        // A missing extra becomes "", so isWebUrl rejects it, nothing is loaded, and the tracking
        // event below still fires with an empty address.
        this.url = stringExtra == null ? "" : stringExtra;
        // Must run after the views and mContext are bound, because configureWebView reads webView,
        // mContext and imageWebBack and throws if any of them is null.
        configureWebView();
        WebView webView = this.webView;
        if (webView != null) {
            AdClient.getInstance();
            ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
            QueryInfoGenerator generator = AdQueryProvider.getQueryInfoGenerator(webView.getContext());
            // A missing generator is only logged, and so is a RemoteException from registration;
            // neither one stops the page from loading below.
            if (generator == null) {
                AdLog.logError("Internal error, query info generator is null.");
            } else {
                try {
                    generator.registerWebView(new WrappedObject<>(webView));
                } catch (RemoteException e) {
                    AdLog.logException("", e);
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            if (isWebUrl(this.url)) {
                webView2.loadUrl(this.url);
            }
            Bundle bundle = new Bundle();
            // The event's "version" key carries the page address, not a version.
            bundle.putString("version", this.url);
            PictorialUtils.INSTANCE.trackEvent("WebDetailsActivity", bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webView");
        throw null;
    }

    private static boolean isWebUrl(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        String scheme = Uri.parse(target).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView() {
        CookieManager instance = CookieManager.getInstance();
        WebView webView = this.webView;
        if (webView != null) {
            // Third-party cookies are accepted for this WebView only, not for WebViews in general.
            instance.setAcceptThirdPartyCookies(webView, true);
            WebView webView2 = this.webView;
            if (webView2 != null) {
                WebSettings settings = webView2.getSettings();
                Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                // Pages get no file access, but content access is left on just below.
                settings.setAllowFileAccess(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                settings.setDomStorageEnabled(true);
                settings.supportMultipleWindows();
                settings.setAllowContentAccess(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setDisplayZoomControls(false);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                settings.setSaveFormData(true);
                // Removes "; wv" from the default agent, matching case: "(Linux; Android; wv)"
                // becomes "(Linux; Android)". Other text is kept unchanged.
                String userAgentString = settings.getUserAgentString();
                if (userAgentString != null) {
                    userAgentString = StringsKt.replace(userAgentString, "; wv", "", false);
                }
                String userAgent = userAgentString;
                // If the settings returned no user agent, this check throws before anything is
                // saved or set.
                Intrinsics.checkNotNullExpressionValue(userAgent, "user");
                // The edited agent is stored under KEY_APP_UA. If saving fails, the error is only
                // printed, and the WebView still gets the agent on the next step.
                try {
                    PictorialUtils utils = PictorialUtils.INSTANCE;
                    Context context = this.mContext;
                    Intrinsics.checkNotNull(context);
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "mContext!!.applicationContext");
                    utils.getPrefs(applicationContext).edit().putString("KEY_APP_UA", userAgent).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                settings.setUserAgentString(userAgent);
                settings.setGeolocationEnabled(true);
                settings.setLoadsImagesAutomatically(true);
                // An https page may never load http subresources.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                // Media may start playing without a tap from the user.
                settings.setMediaPlaybackRequiresUserGesture(false);
                WebView webView3 = this.webView;
                if (webView3 != null) {
                    webView3.setWebViewClient(new WebViewClient() {
                        @Override // android.webkit.WebViewClient
                        public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                            // Any reported resource error, including one for a subresource, hides
                            // the bar and resets it to 10.
                            ProgressBar progressBar = PictorialWebActivity.this.progressBar;
                            if (progressBar != null) {
                                progressBar.setProgress(10);
                                ProgressBar progressBar2 = PictorialWebActivity.this.progressBar;
                                if (progressBar2 != null) {
                                    progressBar2.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                throw null;
                            }
                        }

                        @Override // android.webkit.WebViewClient
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                            // Returning false lets the WebView load the link itself, and true
                            // means the link was handled here. A null request falls through to
                            // false.
                            if (webResourceRequest != null) {
                                PictorialWebActivity pictorialWebActivity = PictorialWebActivity.this;
                                String uri = webResourceRequest.getUrl().toString();
                                boolean whitelisted = false;
                                if (!TextUtils.isEmpty(uri)) {
                                    Iterator<String> iterator = UrlWhitelist.urls.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            break;
                                        } else if (uri.startsWith(iterator.next())) {
                                            whitelisted = true;
                                            break;
                                        }
                                    }
                                }
                                if (whitelisted) {
                                    return false;
                                }
                                // Every link that is not whitelisted is consumed, so it returns
                                // true whether or not another app opens it.
                                Context context2 = pictorialWebActivity.mContext;
                                Intrinsics.checkNotNull(context2);
                                String target = String.valueOf(webResourceRequest.getUrl());
                                try {
                                    // With the intent scheme, "intent:" URIs become full
                                    // intents; an https URL becomes a VIEW intent for that URL.
                                    Intent intent = Intent.parseUri(target, Intent.URI_INTENT_SCHEME);
                                    Intrinsics.checkNotNullExpressionValue(intent, "Intent.parseUri(url, Intent.URI_INTENT_SCHEME)");
                                    // A page may only open what a browser link could, never a chosen component
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    PackageManager packageManager = context2.getPackageManager();
                                    // MATCH_DEFAULT_ONLY counts only activities that accept
                                    // CATEGORY_DEFAULT, the same ones startActivity would reach.
                                    ResolveInfo resolveActivity = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                    if (resolveActivity != null) {
                                        ApplicationInfo applicationInfo = packageManager.getPackageInfo(resolveActivity.activityInfo.packageName, PackageManager.GET_ACTIVITIES).applicationInfo;
                                        Intrinsics.checkNotNullExpressionValue(applicationInfo, "`package`.applicationInfo");
                                        try {
                                            // Launched from the activity context, so no NEW_TASK
                                            // flag is needed. If the target is gone by launch
                                            // time, the failure is ignored.
                                            context2.startActivity(intent);
                                        } catch (ActivityNotFoundException ignored) {
                                        }
                                    } else {
                                        String packageName = intent.getPackage();
                                        if (!TextUtils.isEmpty(packageName)) {
                                            Intrinsics.checkNotNull(packageName);
                                            try {
                                                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                                                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context2.startActivity(marketIntent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // A malformed URI from parseUri, or a NameNotFoundException
                                    // from getPackageInfo, is printed here, and the link still
                                    // counts as handled.
                                    e.printStackTrace();
                                }
                                return true;
                            }
                            return false;
                        }

                        @Override // android.webkit.WebViewClient
                        public void onPageStarted(WebView view, String str, Bitmap bitmap) {
                            // Each new page resets the bar to 10 and shows it.
                            ProgressBar progressBar = PictorialWebActivity.this.progressBar;
                            if (progressBar != null) {
                                progressBar.setProgress(10);
                                ProgressBar progressBar2 = PictorialWebActivity.this.progressBar;
                                if (progressBar2 != null) {
                                    progressBar2.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                throw null;
                            }
                        }
                    });
                    WebView webView4 = this.webView;
                    if (webView4 != null) {
                        webView4.setWebChromeClient(new WebChromeClient() {
                            @Override // android.webkit.WebChromeClient
                            public void onProgressChanged(WebView view, int newProgress) {
                                // Maps the load progress onto the bar. Below 10 it shows the bar
                                // held at 10, so 4 displays as 10. Above 90 the load counts as
                                // done, so 95 hides the bar and sets it to 100. Values from 10 to
                                // 90 are shown as they are.
                                if (newProgress < 10) {
                                    ProgressBar progressBar = PictorialWebActivity.this.progressBar;
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.VISIBLE);
                                        ProgressBar progressBar2 = PictorialWebActivity.this.progressBar;
                                        if (progressBar2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                            throw null;
                                        }
                                        progressBar2.setProgress(10);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                        throw null;
                                    }
                                } else if (newProgress > 90) {
                                    ProgressBar progressBar3 = PictorialWebActivity.this.progressBar;
                                    if (progressBar3 != null) {
                                        progressBar3.setVisibility(View.GONE);
                                        ProgressBar progressBar4 = PictorialWebActivity.this.progressBar;
                                        if (progressBar4 != null) {
                                            progressBar4.setProgress(100);
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                        throw null;
                                    }
                                } else {
                                    ProgressBar progressBar5 = PictorialWebActivity.this.progressBar;
                                    if (progressBar5 != null) {
                                        progressBar5.setProgress(newProgress);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                        throw null;
                                    }
                                }
                            }

                            @Override // android.webkit.WebChromeClient
                            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                                Intrinsics.checkNotNullParameter(view, "view");
                                // While a custom view is already showing, a new request is
                                // declined at once through its callback; a null callback just
                                // returns.
                                if (PictorialWebActivity.this.customView != null) {
                                    if (customViewCallback != null) {
                                        customViewCallback.onCustomViewHidden();
                                        return;
                                    }
                                    return;
                                }
                                PictorialWebActivity.this.customView = view;
                                // Opaque black behind the full-screen content.
                                view.setBackgroundColor(Color.BLACK);
                                // The view is added over the whole content frame and brought to
                                // the front so it covers the WebView.
                                ViewGroup viewGroup = (FrameLayout) PictorialWebActivity.this.findViewById(android.R.id.content);
                                viewGroup.addView(PictorialWebActivity.this.customView);
                                View view2 = PictorialWebActivity.this.customView;
                                if (view2 != null) {
                                    view2.bringToFront();
                                }
                                FullScreenHelper fullScreenHelper = PictorialWebActivity.this.fullScreenHelper;
                                if (fullScreenHelper != null) {
                                    // The current orientation and system UI visibility are saved
                                    // before they are changed, so onHideCustomView can put both
                                    // back. Sensor orientation lets the full-screen content rotate
                                    // with the device.
                                    fullScreenHelper.savedOrientation = fullScreenHelper.activity.getRequestedOrientation();
                                    fullScreenHelper.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                    View decorView = fullScreenHelper.activity.getWindow().getDecorView();
                                    Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
                                    fullScreenHelper.savedSystemUiVisibility = decorView.getSystemUiVisibility();
                                    decorView.setSystemUiVisibility(4614);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("fullScreenHelper");
                                throw null;
                            }

                            @Override // android.webkit.WebChromeClient
                            public void onHideCustomView() {
                                // Does nothing unless a custom view is showing. Otherwise it
                                // removes that view, then clears customView so a later one can be
                                // accepted, and then restores the saved system UI visibility and
                                // orientation.
                                if (PictorialWebActivity.this.customView != null) {
                                    View view = PictorialWebActivity.this.customView;
                                    Intrinsics.checkNotNull(view);
                                    view.setVisibility(View.GONE);
                                    ((FrameLayout) PictorialWebActivity.this.findViewById(android.R.id.content)).removeView(PictorialWebActivity.this.customView);
                                    PictorialWebActivity.this.customView = null;
                                    FullScreenHelper fullScreenHelper = PictorialWebActivity.this.fullScreenHelper;
                                    if (fullScreenHelper != null) {
                                        fullScreenHelper.activity.getWindow().getDecorView().setSystemUiVisibility(fullScreenHelper.savedSystemUiVisibility);
                                        fullScreenHelper.activity.setRequestedOrientation(fullScreenHelper.savedOrientation);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("fullScreenHelper");
                                        throw null;
                                    }
                                }
                            }
                        });
                        // Clicks on the back image are handled by NavigationClickListener, which
                        // is given this activity.
                        ImageView imageView = this.imageWebBack;
                        if (imageView != null) {
                            imageView.setOnClickListener(new NavigationClickListener(this));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imageWebBack");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }

    @Override
    public void onStop() {
        // As soon as the activity is no longer visible, it finishes and then kills its own
        // process, so everything else running in that process ends with it.
        super.onStop();
        finish();
        Process.killProcess(Process.myPid());
    }
}
