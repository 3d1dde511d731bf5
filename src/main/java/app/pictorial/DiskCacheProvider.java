/*
 * Builds Coil's image disk cache on demand when invoked as a Kotlin zero-argument function;
 * super(0) declares that arity.
 */
package app.pictorial;

import android.content.Context;

import java.io.File;

import coil.disk.DiskCache;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okio.Path;

public final class DiskCacheProvider extends Lambda<DiskCache> implements Function0<DiskCache> {
    public final Context context;

    public DiskCacheProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public DiskCache invoke() {
        DiskCache.Builder builder = new DiskCache.Builder();
        // The application's files directory is used whichever Context was passed, so the cache
        // always sits in filesDir/image_cache.
        File filesDir = this.context.getApplicationContext().getFilesDir();
        File file = FilesKt.resolve(filesDir, "image_cache");
        builder.directory(Path.get(file));
        builder.maxSizePercent(1.0);
        // 512 MiB
        builder.maximumMaxSizeBytes(536870912L);
        // Coil clamps the percent-based size between minimum and maximum, so with both at
        // 536870912 bytes the cache is 512 MiB whatever the free space.
        builder.minimumMaxSizeBytes(536870912L);
        return builder.build();
    }
}
