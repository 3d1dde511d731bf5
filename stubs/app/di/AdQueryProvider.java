package app.di;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import common.QueryInfoGenerator;

/**
 * Stand-in for the ad SDK's query info source; the ad SDK can't be had here. Its generator keeps
 * the web views registered with it.
 */
public final class AdQueryProvider {
    public static final List<Object> registeredWebViews = new ArrayList<>();

    public static QueryInfoGenerator getQueryInfoGenerator(Context context) {
        return webView -> registeredWebViews.add(webView.object);
    }
}
