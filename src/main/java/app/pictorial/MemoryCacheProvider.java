/*
 * Builds, on each invoke, a Coil memory cache for the image loader, wrapped as a Kotlin
 * no-argument function object.
 */
package app.pictorial;

import android.content.Context;

import coil.memory.MemoryCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryCacheProvider extends Lambda<MemoryCache> implements Function0<MemoryCache> {
    public final Context context;

    public MemoryCacheProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public MemoryCache invoke() {
        // The application context ties the cache to the process, not to the context this provider
        // was built with.
        Context applicationContext = this.context.getApplicationContext();
        MemoryCache.Builder builder = new MemoryCache.Builder(applicationContext);
        builder.strongReferencesEnabled(false);
        // maxSizePercent takes a fraction, so 0.2 sets the cache to a fifth of the memory share
        // Coil computes for the app.
        builder.maxSizePercent(0.2d);
        return builder.build();
    }
}
