package com.zenbefen.android.factory.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

/**
 * Opens the app's pages and outside links. An inner link reads
 * "mxuinner://&lt;className&gt;?sign=&lt;sign&gt;&amp;key=value...": it opens
 * com.zenbefen.android.factory.&lt;className&gt;Activity with its query values as string extras.
 */
public class Go2Util {

    private static final String INNER_SCHEME = "mxuinner";

    /**
     * The inner link to className of module sign, with params (null values left out) as its query.
     */
    public static String join(String sign, String className, Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder().scheme(INNER_SCHEME).authority(className)
                .appendQueryParameter("sign", sign);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build().toString();
    }

    /**
     * Opens outlink when it has one, else link. An http(s) link goes to the browser (ACTION_VIEW);
     * any other is read as an inner link, its query values added to bundle.
     */
    public static void goTo(Context context, String link, String outlink, String title, Bundle bundle) {
        String target = TextUtils.isEmpty(outlink) ? link : outlink;
        if (TextUtils.isEmpty(target)) {
            return;
        }
        Uri uri = Uri.parse(target);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            start(context, new Intent(Intent.ACTION_VIEW, uri));
            return;
        }
        Bundle extras = bundle == null ? new Bundle() : bundle;
        for (String key : uri.getQueryParameterNames()) {
            extras.putString(key, uri.getQueryParameter(key));
        }
        startDetailActivity(context, uri.getQueryParameter("sign"), uri.getAuthority(), title, extras);
    }

    /**
     * Starts com.zenbefen.android.factory.&lt;className&gt;Activity with bundle, "sign" and (when
     * given) "title". Opens nothing when the app holds no such activity.
     */
    public static void startDetailActivity(Context context, String sign, String className, String title, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zenbefen.android.factory." + className + "Activity");
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return;
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("sign", sign);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
