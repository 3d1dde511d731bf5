/*
 * Serves three paths under one authority. "config" returns stored preference flags as name/value
 * rows. "wallpaper" returns the current and next wallpaper and advances a stored position.
 * "update" writes toggle and consent flags. call() handles named commands sent by the caller. The
 * shared state is the preferences object from PictorialUtils, above all the wallpaperBackPosition
 * counter that query advances and getCurrentIndex reads back. Work that needs the image loader,
 * its disk cache or the database runs only once UserManagerCompat reports the user unlocked.
 * Before that, the provider still starts and answers config queries.
 */
package com.braranor.locklib;

import app.pictorial.FileUriUtils;
import app.pictorial.PictorialUtils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.braranor.locklib.model.PictorialDB;
import com.braranor.locklib.model.PictorialItem;

import androidx.core.os.UserManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import coil.Coil;
import coil.disk.DiskCache;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PictorialProvider extends ContentProvider {
    /**
     * This is null until onCreate runs. query, getType and update all dereference it.
     */
    public UriMatcher uriMatcher;
    /**
     * URIs match only when they carry exactly this authority plus one of the three registered
     * paths.
     */
    public final String authority = "com.braranor.wallpaper.nubia.new.content";
    /**
     * The three codes are what uriMatcher.match returns for config, wallpaper and update. Any
     * other URI yields UriMatcher.NO_MATCH.
     */
    public final int configCode = 1;
    public final int wallpaperCode = 2;
    public final int updateCode = 3;

    public PictorialProvider() {
        super();
    }

    @Override
    public boolean onCreate() {
        try {
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            uriMatcher.addURI(authority, "config", configCode);
            uriMatcher.addURI(authority, "wallpaper", wallpaperCode);
            uriMatcher.addURI(authority, "update", updateCode);

            // Before the first unlock the provider still reports success, with the matcher ready
            // and the image loader left uninitialised. That lets config queries work while the
            // wallpaper path refuses.
            if (!UserManagerCompat.isUserUnlocked(getContext())) {
                return true;
            }

            PictorialUtils.INSTANCE.initImageLoader(getContext().getApplicationContext());

        } catch (Exception e) {
            // Returning false reports a failed start to the framework.
            return false;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String where, String[] args, String orderBy) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        try {
            PictorialUtils pictorialUtils = PictorialUtils.INSTANCE;
            Bundle bundle = new Bundle();
            bundle.putString("uri", String.valueOf(uri));
            // Every query is tracked with its full URI before matching, so unmatched URIs are
            // recorded too.
            pictorialUtils.trackEvent("ContentProviderQuery", bundle);

            int match = uriMatcher.match(uri);
            if (match == configCode) {
                MatrixCursor matrixCursor = new MatrixCursor(new String[]{"name", "value"});
                // The "active" row is read from AGREE_TERMS, default false. The defaults for the
                // other rows are mobile data true, cookies false and an empty first_active_from.
                matrixCursor.addRow(new Object[]{"active", pictorialUtils.getPrefs(getContext()).getBoolean("AGREE_TERMS", false)});
                matrixCursor.addRow(new Object[]{"mobile_data_enable", pictorialUtils.getPrefs(getContext()).getBoolean("CONFIG_MOBILE_DATA", true)});
                matrixCursor.addRow(new Object[]{"cookies_enable", pictorialUtils.getPrefs(getContext()).getBoolean("CONFIG_COOKIES", false)});
                matrixCursor.addRow(new Object[]{"first_active_from", pictorialUtils.getPrefs(getContext()).getString("CONFIG_ACTIVE_FROM", "")});
                return matrixCursor;

            } else if (match == wallpaperCode) {
                // Returns null, not an empty cursor, while the user is locked or there is no
                // context.
                if (getContext() == null || !UserManagerCompat.isUserUnlocked(getContext())) {
                    return null;
                }

                MatrixCursor matrixCursor = new MatrixCursor(new String[]{
                        "position", "itemId", "url", "description", "link", "branding"
                });

                List<PictorialItem> list = pictorialUtils.getCachedItems(getContext().getApplicationContext());
                Context context = getContext();
                // wallpaperBackPosition is the index this call will show. Each successful pass
                // stores the following index for the next query.
                int position = pictorialUtils.getPrefs(context).getInt("wallpaperBackPosition", 0);

                String pkg;
                Uri uriForFile;
                if (!list.isEmpty()) {
                    DiskCache diskCache = Coil.imageLoader(getContext().getApplicationContext()).getDiskCache();
                    // With no disk cache the cursor has columns but no rows, and the stored
                    // position is left unchanged.
                    if (diskCache == null) {
                        return matrixCursor;
                    }

                    // An empty disk cache falls back to the bundled raw wallpapers, the same as an
                    // empty item list.
                    if (diskCache.getSize() != 0) {
                        PictorialItem item1;
                        // An out-of-range position wraps to the first item. For example, with 3
                        // items and a stored 5, item 0 is used and 1 is stored.
                        if (list.size() > position) {
                            item1 = list.get(position);
                        } else {
                            item1 = list.get(0);
                            position = 0;
                        }

                        Context context2 = getContext();
                        Intrinsics.checkNotNull(context2);
                        // The counter advances before the images are looked up, so the position
                        // moves on even if neither row can be produced.
                        pictorialUtils.getPrefs(context2).edit()
                                .putInt("wallpaperBackPosition", position + 1).apply();
                        // The cache is keyed by the item's image URL. A missing entry returns
                        // null, and that row is then left out.
                        DiskCache.Snapshot snapshot = diskCache.openSnapshot(item1.getImageUrl());
                        if (snapshot != null) {
                            uriForFile = FileUriUtils.getUriForFile(getContext().getApplicationContext(), snapshot.getData().toFile());
                            if (uriForFile != null) {
                                matrixCursor.addRow(new Object[]{
                                        position, item1.getItemId(), uriForFile.toString(),
                                        item1.getSnippets(), item1.getNewsUrl(), item1.getBranding()
                                });

                                // The selection argument is reused as a package name, which gets
                                // read access to the returned file URI. With an empty selection
                                // nothing is granted.
                                if (!TextUtils.isEmpty(where)) {
                                    getContext().grantUriPermission(where, uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                            }
                        }

                        PictorialItem item2;
                        // The second row is the item after the current one, wrapping to 0. For
                        // example, with 3 items at position 2, p21 becomes 3, so item 0 is
                        // returned with position 0.
                        int p21 = position + 1;
                        if (list.size() > p21) {
                            item2 = list.get(p21);
                        } else {
                            item2 = list.get(0);
                            p21 = 0;
                        }

                        DiskCache.Snapshot snapshot2 = diskCache.openSnapshot(item2.getImageUrl());
                        if (snapshot2 != null) {
                            uriForFile = FileUriUtils.getUriForFile(getContext().getApplicationContext(), snapshot2.getData().toFile());
                            if (uriForFile != null) {
                                matrixCursor.addRow(new Object[]{
                                        p21, item2.getItemId(), uriForFile.toString(),
                                        item2.getSnippets(), item2.getNewsUrl(), item2.getBranding()
                                });

                                if (!TextUtils.isEmpty(where)) {
                                    getContext().grantUriPermission(where, uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                            }
                        }

                        // The cursor can hold zero, one or two rows, depending on which snapshots
                        // and file URIs resolved.
                        return matrixCursor;
                    } else {
                        pkg = getContext().getPackageName();
                        // The fallback URIs name raw resources wallpaper1 to wallpaper10, using
                        // index plus one. A stored 10 or more restarts at 0. Position 4 gives
                        // wallpaper5 and then wallpaper6, and 5 is stored. Position 9 gives
                        // wallpaper10 and then wallpaper1, and 10 is stored, which the next call
                        // resets to 0.
                        int position2 = position >= 10 ? 0 : position;
                        int p21 = position2 + 1;
                        Uri uri1 = Uri.parse("android.resource://" + pkg + "/raw/wallpaper" + p21);
                        matrixCursor.addRow(new Object[]{position2, "", uri1.toString(), "", "", ""});
                        if (!TextUtils.isEmpty(where)) {
                            getContext().grantUriPermission(where, uri1, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        int nextPosition = p21 >= 10 ? 0 : p21;

                        Uri uri2 = Uri.parse("android.resource://" + getContext().getPackageName() + "/raw/wallpaper" + (nextPosition + 1));
                        matrixCursor.addRow(new Object[]{nextPosition, "", uri2.toString(), "", "", ""});
                        if (!TextUtils.isEmpty(where)) {
                            getContext().grantUriPermission(where, uri2, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        // This stores position2 + 1, which can be 10. The check above turns that
                        // back into 0 on the next query.
                        pictorialUtils.getPrefs(getContext()).edit().putInt("wallpaperBackPosition", p21).apply();
                        return matrixCursor;
                    }
                } else {
                    // With no cached items this is the same bundled-resource rotation as the
                    // empty-cache branch.
                    pkg = getContext().getPackageName();
                    int position3 = position >= 10 ? 0 : position;
                    int p31 = position3 + 1;
                    Uri uri1 = Uri.parse("android.resource://" + pkg + "/raw/wallpaper" + p31);
                    matrixCursor.addRow(new Object[]{position3, "", uri1.toString(), "", "", ""});
                    if (!TextUtils.isEmpty(where)) {
                        getContext().grantUriPermission(where, uri1, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    int nextPosition = p31 >= 10 ? 0 : p31;

                    Uri uri3 = Uri.parse("android.resource://" + getContext().getPackageName() + "/raw/wallpaper" + (nextPosition + 1));
                    matrixCursor.addRow(new Object[]{nextPosition, "", uri3.toString(), "", "", ""});
                    if (!TextUtils.isEmpty(where)) {
                        getContext().grantUriPermission(where, uri3, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    pictorialUtils.getPrefs(getContext()).edit().putInt("wallpaperBackPosition", p31).apply();
                    return matrixCursor;
                }
            }

        } catch (Exception e) {
            // Any failure is printed and swallowed, so callers see a null cursor rather than an
            // exception.
            e.printStackTrace();
        }

        // Also reached for the update URI and for unmatched URIs.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String type;
        int match = uriMatcher.match(uri);
        if (match == configCode) {
            type = "config";
        } else if (match == wallpaperCode) {
            type = "wallpaper";
        } else {
            // Unmatched URIs throw, so getType never returns null.
            if (match != updateCode) {
                throw new IllegalArgumentException("Unknown URI");
            }
            type = "update";
        }
        return type;
    }

    @Override
    public int delete(Uri uri, String where, String[] args) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The provider is read-only apart from update, so delete and insert always throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] args) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        try {
            if (uriMatcher.match(uri) == updateCode) {
                PictorialUtils pictorialUtils;
                // The result encodes which keys were present. It is 0 when values is null,
                // otherwise 1, plus 1 for dataCollection and plus 1 for agreeTerms. For example,
                // both keys give 3, and only agreeTerms gives 2.
                int code = 0;
                if (values != null) {
                    // A missing "active" key counts as true. A value that ContentValues cannot
                    // convert comes back null and fails unboxing in putBoolean, which the catch
                    // below reports as IllegalArgumentException.
                    Boolean active = values.containsKey("active") ? values.getAsBoolean("active") : Boolean.TRUE;
                    pictorialUtils = PictorialUtils.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putString("active", String.valueOf(active));
                    pictorialUtils.trackEvent("UserToggleApp", bundle);

                    // CONFIG_ACTIVE is written on every update that has values. The consent keys
                    // are written only when present.
                    pictorialUtils.getPrefs(getContext()).edit().putBoolean("CONFIG_ACTIVE", active).apply();
                    if (values.containsKey("dataCollection")) {
                        code = 2;
                        Boolean enable = values.getAsBoolean("dataCollection");
                        pictorialUtils.getPrefs(getContext()).edit().putBoolean("AGREE_PRIVACY", enable).apply();
                    } else {
                        code = 1;
                    }

                    if (values.containsKey("agreeTerms")) {
                        code++;
                        Boolean enable = values.getAsBoolean("agreeTerms");
                        pictorialUtils.getPrefs(getContext()).edit().putBoolean("AGREE_TERMS", enable).apply();
                    }
                }

                return code;
            }
        } catch (Exception e) {
            // Any failure while matching or writing is rethrown wrapped, with the cause kept.
            throw new IllegalArgumentException(e);
        }

        // Reached only for URIs other than "update".
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Intrinsics.checkNotNullParameter(method, "method");
        PictorialUtils pictorialUtils = PictorialUtils.INSTANCE;
        // While locked, no command runs and the base implementation answers instead.
        if (!UserManagerCompat.isUserUnlocked(getContext()))
            return super.call(method, arg, extras);

        Intent intent = null;
        switch (method) {
            case "showWindowDefault":
                // Without extras there is nothing to launch.
                if (extras == null) {
                    break;
                }
                int wallpaperIndex = extras.getInt("wallpaperIndex", 0);
                // 是否需要更新数据的 Extra
                boolean isUpdateData = extras.getBoolean("isUpdateData", false);
                try {
                    if (UserManagerCompat.isUserUnlocked(getContext())) {
                        // A missing launch intent makes checkNotNull throw, and the empty catch
                        // below silently skips the launch. The extras carry the requested
                        // wallpaper index and update flag to the launched screen.
                        Intent intent2 = getContext().getPackageManager().getLaunchIntentForPackage("com.braranor.wallpaper.nubia.new");
                        Intrinsics.checkNotNull(intent2);
                        intent2.putExtra("launchFrom", "lockscreen");
                        intent = intent2.putExtra("wallpaperIndex", wallpaperIndex);
                        intent.putExtra("isUpdateData", isUpdateData);
                        getContext().startActivity(intent);
                        break;
                    }
                } catch (Exception e) {

                }

                break;

            case "showLockScreen":
                if (extras != null) {
                    // Looks up the cached item by itemId and logs its show callback with the given
                    // position. An empty or missing id, a missing item or a null callback logs
                    // nothing.
                    int index = extras.getInt("position", 0);
                    String id = extras.getString("itemId", "");
                    if (!TextUtils.isEmpty(id)) {
                        Intrinsics.checkNotNullExpressionValue(id, "itemId");
                        try {
                            if (UserManagerCompat.isUserUnlocked(getContext())) {
                                Context context2 = getContext();
                                Intrinsics.checkNotNull(context2);
                                Intrinsics.checkNotNullParameter(context2, "context");
                                Intrinsics.checkNotNullParameter(id, "id");
                                // Reads from the local database, so only items already cached can
                                // be reported.
                                PictorialItem item = PictorialDB.Companion.getDB(context2).getPictorialDao().queryCacheData(id);
                                if (item != null) {
                                    String showCallback = item.getShowCallback();
                                    if (showCallback != null) {
                                        pictorialUtils.logEvent(showCallback, index);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                break;

            case "getCurrentIndex":
                if (!UserManagerCompat.isUserUnlocked(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    return bundle;
                }

                Bundle bundle2 = new Bundle();
                // This returns the stored counter, which query has already advanced. It is the
                // index the next wallpaper query starts from, before any wrap.
                bundle2.putInt("index", pictorialUtils.getPrefs(getContext()).getInt("wallpaperBackPosition", 0));
                return bundle2;

            case "removeWindow":
                // Two local broadcasts go out. The first is the action PictorialSettingsActivity
                // finishes on. The second goes to whatever in-process receiver listens for the
                // general exit action.
                intent = new Intent("com.braranor.broadcast.setting.exit");
                LocalBroadcastManager.getInstance(getContext().getApplicationContext()).sendBroadcast(intent);
                intent = new Intent("com.braranor.broadcast.exit");
                LocalBroadcastManager.getInstance(getContext().getApplicationContext()).sendBroadcast(intent);
                break;

            case "onBackPressed":
                // Forwards the back press to in-process listeners as a local broadcast only.
                intent = new Intent("com.braranor.broadcast.onBackPressed");
                LocalBroadcastManager.getInstance(getContext().getApplicationContext()).sendBroadcast(intent);
                break;
        }

        // Handled commands and unknown method names both end here, so apart from getCurrentIndex
        // the returned Bundle comes from the base class.
        return super.call(method, arg, extras);
    }
}
