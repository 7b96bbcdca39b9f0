/*
 * Holds load paths keyed by cache key, an atomic slot for a lookup key, and a shared placeholder
 * path.
 */
package app.loader;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import load.DecodePath;
import load.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ResourceLoaderCache {

    /**
     * The placeholder uses Object types throughout and a single decode path with no decoders and a
     * unit transcoder.
     */
    public static final LoadPath<?, ?, ?> PLACEHOLDER_PATH = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    public final collection.ListMap<cache.CacheKey, LoadPath<?, ?, ?>> paths = new collection.ListMap<>();
    public final AtomicReference<cache.CacheKey> lookupKey = new AtomicReference<>();
}
