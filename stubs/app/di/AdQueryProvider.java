package app.di;

import android.content.Context;

import common.QueryInfoGenerator;

/**
 * Stand-in for the ad SDK's query info source; the ad SDK can't be had here. Its generator keeps
 * nothing of the web views registered with it.
 */
public final class AdQueryProvider {
    public static QueryInfoGenerator getQueryInfoGenerator(Context context) {
        return webView -> { };
    }
}
