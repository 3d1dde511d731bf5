/*
 * Keeps the two web scheme prefixes in one static, mutable HashSet.
 */
package app.pictorial;

import java.util.HashSet;

/**
 * URL prefixes the web screen loads itself; any other link becomes an intent.
 */
public final class UrlWhitelist {
    public static final HashSet<String> urls = SetUtils.newHashSet("http://", "https://");
}
