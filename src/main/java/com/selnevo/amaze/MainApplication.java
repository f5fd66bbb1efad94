/*
 * Starts the app when its process starts. onCreate first lets the framework set up, then points
 * network requests at an optional back end, then hands the framework's base url and the shared
 * buses to the account, moments, pay, log, push and IM modules, and then registers the URI
 * resolvers. Last it queues the channel and download setup on the framework's TaskQueue. The base
 * url comes from a system property, and the resolvers are registered only while getInitCount
 * returns 0.
 */
package com.selnevo.amaze;

import android.content.Context;
import android.os.Handler;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.model.download.DownloadManager;
import com.selnevo.amaze.model.feel.FeelManager;
import com.selnevo.amaze.model.setting.SettingsManager;
import com.selnevo.amaze.model.settings.CommonSettings;
import com.selnevo.amaze.module.index.router.UriRouter;
import com.selnevo.amaze.module.login.route.LoginUriHandler;
import com.selnevo.amaze.module.me.route.MeRouteHandler;
import com.selnevo.amaze.module.musicfestival.router.FestivalUriResolver;
import com.selnevo.amaze.module.pay.PayActionRouter;
import com.selnevo.amaze.module.pay.PayInfoManager;
import com.selnevo.amaze.module.play.router.AmazeSchemeHandler;
import com.selnevo.amaze.module.rank.route.DeepLinkRouter;
import com.selnevo.amaze.module.search.route.SearchUriHandler;
import com.selnevo.amaze.module.upload.router.UploadRouter;
import com.selnevo.amaze.module.user.router.AmazeLinkHandler;
import com.selnevo.amaze.module.webview.router.WebViewRouteHandler;
import com.selnevo.amaze.push.PushManager;
import com.selnevo.imui.presentation.business.InitBusiness;
import com.selnevo.imui.router.IMActivityRouter;
import com.selnevo.locationsdk.LocationHelper;
import com.selnevo.logsdk.LogManager;
import com.selnevo.moments_topic.router.MomentsRouter;
import com.selnevo.support.accountmodule.AccountConstant;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountuimodule.event.AccountEventBusManager;
import com.selnevo.support.accountuimodule.event.FriendReqManager;
import com.selnevo.support.accountuimodule.router.AccountActivityRouter;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.framework.app.TaskQueue;
import com.selnevo.support.framework.common.AppConfig;
import com.selnevo.support.framework.net.RetrofitFactory;
import com.selnevo.support.momentsmodule.MomentsConstant;
import com.selnevo.support.momentsmodule.event.MomentEventBusManager;
import com.selnevo.support.momentsmodule.router.MomentListActivityRouter;
import com.selnevo.support.payui.PayConstant;
import com.selnevo.support.payui.router.PayUIRouter;
import com.squareup.otto.Bus;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: configures the framework, the account and IM modules and the log SDK, and
 * registers the URI resolvers of every module.
 */
public class MainApplication extends FrameworkApplication {
    /**
     * The back end every request goes to, whatever host the code names; unset, the code's own
     * hosts stand.
     */
    public static final String BASE_URL_SETTING = "amaze.baseUrl";

    @Override
    public boolean isDebugEnabled() {
        // Always false, so the framework runs this app with debugging off.
        return false;
    }

    @Override
    public String getBaseUrl() {
        // This is null when the property is unset, and onCreate then adds no rewriting
        // interceptor.
        return System.getProperty(BASE_URL_SETTING);
    }

    @Override
    public String getChannelId() {
        return "amaze";
    }

    public static int getInitCount() {
        // Returns the framework's static getInterceptorCount. onCreate registers the resolvers
        // only while this is 0.
        return getInterceptorCount();
    }

    public static FrameworkApplication from(Context context) {
        // A shorthand for the framework's fromContext, for callers that name this class.
        return fromContext(context);
    }

    public boolean isProfilingEnabled(Context context, boolean defaultValue) {
        // Reads the "profiling" flag from the private "settings" preferences. The caller's default
        // stands while the flag has never been written.
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("profiling", defaultValue);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // HttpUrl.parse returns null for a value that is not a well-formed http or https url, so a
        // malformed property is ignored, as an unset one is.
        HttpUrl baseUrl = getBaseUrl() == null ? null : HttpUrl.parse(getBaseUrl());
        if (baseUrl != null) {
            // Added to the framework's shared Retrofit factory, so it rewrites every request built
            // through that factory.
            RetrofitFactory.getInstance().addInterceptor(new BaseUrlInterceptor(baseUrl));
        }
        AppInitializer.initialize(this);
        RequestFactory.setAppContext(this);
        AccountConstant.initBaseUrl(AppConfig.baseUrl);
        AccountConstant.initBaseMomentUrl(AppConfig.baseUrl);
        MomentsConstant.initBaseUrl(AppConfig.baseUrl);
        PayConstant.initBasePayUrl(AppConfig.baseUrl);
        PayInfoManager.getInstance().initRedPoint(this);
        // The account module posts on the framework's bridge bus. The moments module gets a new
        // Otto Bus of its own, so its events never reach subscribers of the bridge.
        AccountEventBusManager.getInstance().initBus(getBridge());
        FriendReqManager.getInstance().init(this);
        MomentEventBusManager.getInstance().initBus(new Bus());
        // The provider's methods are read each time the log SDK asks, so they return
        // AppConfig.appId and the channel as they are at that moment.
        LogManager.getInstance().init(this, new LogManager.ParamProvider() {
            @Override
            public String getAppKey() {
                return AppConfig.appId;
            }

            @Override
            public String getChannel() {
                // This is the fixed "amaze" channel from getChannelId.
                return getChannelId();
            }
        });
        PushManager.getInstance().setContext(this);
        FeelManager.getInstance().init(this);
        LocationHelper.getInstance().init(this);
        InitBusiness.start(this);
        // A login saved by an earlier run goes on to IM, as the log-in does.
        AccountManager.getInstance().loginIM();
        SettingsManager.getInstance().initDefaults();
        CommonSettings.getInstance().initDefaults();
        // The resolvers are kept for the process (a static set): registered once, as MainActivity does.
        if (getInitCount() == 0) {
            registerRouters();
        }
        // The splash runs these while it shows, and goes on when they are done.
        final Context context = this;
        // The context is captured in a final local because the anonymous tasks need it.
        TaskQueue.getInstance().enqueue(new Runnable() {
            @Override
            public void run() {
                ChannelRepository.getInstance().initialize(context);
            }
        });
        TaskQueue.getInstance().enqueue(new Runnable() {
            @Override
            public void run() {
                // The Handler is bound to the main looper, so whatever thread runs this task, work
                // posted through it runs on the main thread.
                DownloadManager.getInstance().init(context, new Handler(getMainLooper()));
            }
        });
    }

    /**
     * Each call creates new instances of all sixteen resolvers and adds them in this order.
     * onCreate calls it only while getInitCount is 0.
     */
    public void registerRouters() {
        addInterceptor(new UriRouter());
        addInterceptor(new AmazeSchemeHandler());
        addInterceptor(new AmazeLinkHandler());
        addInterceptor(new PayActionRouter());
        addInterceptor(new MeRouteHandler());
        addInterceptor(new SearchUriHandler());
        addInterceptor(new UploadRouter());
        addInterceptor(new DeepLinkRouter());
        addInterceptor(new FestivalUriResolver());
        addInterceptor(new LoginUriHandler());
        addInterceptor(new WebViewRouteHandler());
        addInterceptor(new MomentsRouter());
        addInterceptor(new IMActivityRouter());
        addInterceptor(new AccountActivityRouter());
        addInterceptor(new PayUIRouter());
        addInterceptor(new MomentListActivityRouter());
    }

    /**
     * Sends a request to the configured back end, keeping its path and query.
     */
    private static class BaseUrlInterceptor implements Interceptor {
        /**
         * Only this url's scheme, host and port are used. Its path is not.
         */
        private final HttpUrl base;

        BaseUrlInterceptor(HttpUrl base) {
            this.base = base;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // For example, with a base of https on host H and port 8443, a request for http on
            // host A, port 80, path /v1/x?q=1 goes out as https to H:8443 with the same /v1/x?q=1.
            // The method, headers and body are carried over by newBuilder.
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
