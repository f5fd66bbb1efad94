/*
 * Signs outgoing OkHttp requests bound for configured hosts. For each matching request it gathers
 * parameters from registered filters, the URL query and a POST form body. It passes them, with a
 * key chosen per host, to UrlSecurity.sign and adds the result as "sig". The parameters then go
 * back into a rebuilt form or multipart body, or else into the query string, and a User-Agent from
 * AppInfo is set. The host list starts with built-in defaults and is swapped out whole when remote
 * config loads or changes it.
 */
package com.selnevo.support.framework.net;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.selnevo.support.framework.common.AppConfig;
import com.selnevo.support.framework.remote.RemoteConfigManager;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.jni.UrlSecurity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {
    /**
     * Replaced as a whole set rather than modified in place, and volatile, so shouldSign iterates
     * over one complete set at a time.
     */
    private volatile Set<String> hosts = new HashSet<String>();
    private Set<String> ignoredPrefixes = new HashSet<String>();
    private Map<String, String> signKeys = new HashMap<String, String>();
    /**
     * Default key, used for any host without an entry in signKeys.
     */
    private String signKey = "";
    private List<QueryFilter> queryFilters;
    private ResponseListener responseListener;

    /**
     * getParams adds extra signed parameters; acceptParam decides, for each query or form field,
     * whether it is kept and signed.
     */
    public interface QueryFilter {
        Map<String, String> getParams();

        boolean acceptParam(String name, String value);
    }

    /**
     * When set, it receives every response to a signed request; unsigned requests bypass it.
     */
    public interface ResponseListener {
        void onResponse(Response response);
    }

    //单例初始化，设置默认参数
    private static volatile SignInterceptor instance = null;

    public static SignInterceptor getInstance() {
        if (instance == null) {
            synchronized (SignInterceptor.class) {
                if (instance == null) {
                    instance = new SignInterceptor();
                }
            }
        }
        return instance;
    }

    private SignInterceptor() {
        hosts.add("sampleband.example");
        hosts.add("sampleband-intl.example");
        hosts.add("trainerapp.example");

        // Both callbacks copy the remote list into a new set and swap it in, so the built-in
        // defaults are dropped entirely once remote config arrives. An empty list means nothing is
        // signed.
        RemoteConfigManager.getInstance().addListener("hosts", new RemoteConfigManager.ConfigListener<List<String>>() {
            @Override
            public void onLoaded(List<String> token) {
                Set<String> newHosts = new HashSet<String>();
                for (String host : token) {
                    newHosts.add(host);
                }
                hosts = newHosts;
            }

            @Override
            public void onChanged(List<String> token) {
                Set<String> newHosts = new HashSet<String>();
                for (String host : token) {
                    newHosts.add(host);
                }
                hosts = newHosts;
            }

            @Override
            public Type getResourceType() {
                return new TypeToken<List<String>>() {
                }.getType();
            }
        });
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setHostSignKey(String host, String signKey) {
        this.signKeys.put(host, signKey);
    }

    /**
     * The list is created on first use; null filters are ignored.
     */
    public void addQueryFilter(QueryFilter filter) {
        if (queryFilters == null) {
            queryFilters = new ArrayList<>();
        }
        if (filter != null) {
            queryFilters.add(filter);
        }
    }

    public void addIgnoredPrefix(String prefix) {
        ignoredPrefixes.add(prefix);
    }

    private boolean shouldSign(HttpUrl url) {
        String host = url.host();
        boolean hostCheck = false;
        for (String filter : hosts) {
            if (host.equals(filter) || host.endsWith("." + filter)) {
                hostCheck = true;
                break;
            }
        }
        if (!hostCheck) {
            return false;
        }
        String stringUrl = url.toString();
        boolean ignoredCheck = false;
        for (String ignoredPrefix : ignoredPrefixes) {
            if (stringUrl.startsWith(ignoredPrefix)) {
                ignoredCheck = true;
                break;
            }
        }
        if (ignoredCheck) {
            return false;
        }
        return true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!shouldSign(request.url())) {
            Response response = chain.proceed(request);
            return response;
        }
        // Later puts win. A value from a filter's getParams is overridden by a query parameter of
        // the same name, which is in turn overridden by a form field. A later filter overrides an
        // earlier one.
        Map<String, String> params = new HashMap<String, String>();
        if (queryFilters != null && queryFilters.size() > 0) {
            for (int i = 0; i < queryFilters.size(); i++) {
                if (i < queryFilters.size()) {
                    Map<String, String> m = queryFilters.get(i).getParams();
                    if (m != null) {
                        params.putAll(m);
                    }
                }
            }
        }
        if (AppConfig.debug) {
            Log.i("amaze_query", "url: " + request.url().toString());
        }
        boolean multipart = false;
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // Every query parameter is removed from the URL whether accepted or not, so rejected ones
        // are dropped from the request. Accepted ones come back later, either in the body or in
        // the query. For repeated names only the first value is read.
        for (String name : request.url().queryParameterNames()) {
            String value = request.url().queryParameter(name);
            if (AppConfig.debug) {
                Log.i("amaze_query", "query: " + name + "=" + value);
            }
            boolean accept = true;
            if (queryFilters != null && queryFilters.size() > 0) {
                for (int i = 0; i < queryFilters.size(); i++) {
                    if (i < queryFilters.size()) {
                        if (!queryFilters.get(i).acceptParam(name, value)) {
                            accept = false;
                            break;
                        }
                    }
                }
            }
            if (accept) {
                params.put(name, value);
            }
            urlBuilder.removeAllQueryParameters(name);
        }
        // Only FormBody fields are read for signing; other body types, such as multipart or JSON,
        // add nothing to the signed set.
        if (request.method() != null && request.method().equals("POST")) {
            RequestBody requestBody = request.body();
            if (requestBody != null && requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                for (int i = 0; i < formBody.size(); i++) {
                    String name = formBody.name(i);
                    String value = formBody.value(i);
                    boolean accept = true;
                    if (queryFilters != null && queryFilters.size() > 0) {
                        for (int j = 0; j < queryFilters.size(); j++) {
                            if (j < queryFilters.size()) {
                                if (!queryFilters.get(j).acceptParam(name, value)) {
                                    accept = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (accept) {
                        params.put(name, value);
                    }
                }
            }
        }
        // A per-host key set with setHostSignKey takes precedence over the default key.
        String signKey = this.signKey;
        if (request.url().host() != null && signKeys.containsKey(request.url().host())) {
            signKey = signKeys.get(request.url().host());
        }
        if (AppConfig.debug) {
            Log.i("amaze_sign", "signKey set: " + (signKey != null && signKey.length() > 0));
        }
        String sig = UrlSecurity.sign(params, signKey);
        if (AppConfig.debug) {
            Log.i("amaze_query", "sig: " + sig);
        }
        // Added after signing, so it is not part of the signed set; it overwrites any parameter
        // already named "sig".
        params.put("sig", sig);
        Request.Builder requestBuilder = request.newBuilder();
        if (request.method() != null && request.method().equals("POST")) {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                // A POST with no body, or with an empty body lacking a content type, is turned
                // into an empty form so the parameters can be sent as form fields.
                if (requestBody.contentType() == null && requestBody.contentLength() == 0) {
                    FormBody.Builder builder = new FormBody.Builder();
                    requestBody = builder.build();
                }
            } else {
                FormBody.Builder builder = new FormBody.Builder();
                requestBody = builder.build();
            }
            // The form is rebuilt only from params, so form fields rejected by a filter are
            // removed and filter and query parameters move into the body. The multipart flag is
            // set here as well, so it marks that the parameters went into the body.
            if (requestBody instanceof FormBody) {
                FormBody.Builder builder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.add(entry.getKey(), entry.getValue());
                }
                requestBody = builder.build();
                multipart = true;
            } else if (requestBody instanceof MultipartBody) {
                List<MultipartBody.Part> parts = new ArrayList<>();
                for (int i = 0; i < ((MultipartBody) requestBody).size(); i++) {
                    parts.add(((MultipartBody) requestBody).part(i));
                }

                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MediaType.parse("multipart/form-data"));

                for (int i = 0; i < parts.size(); i++) {
                    builder.addPart(parts.get(i));
                }
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
                requestBody = builder.build();
                multipart = true;

            }
            requestBuilder.post(requestBody);
        }
        // Reached for non-POST requests and for POST bodies that are neither form nor multipart,
        // e.g. JSON. The parameters, sig included, are then written into the query string.
        if (!multipart) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.setQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        // The User-Agent header is set only on signed requests.
        Response response = chain
                .proceed(requestBuilder.header("User-Agent", AppInfo.getInstance().getUserAgent())
                        .url(urlBuilder.build()).build());
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        return response;
    }

}
