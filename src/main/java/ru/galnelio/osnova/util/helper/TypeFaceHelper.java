/*
 * Keeps one process-wide cache of Typeface objects keyed by font name, with every read and write
 * guarded by the cache's own monitor.
 */
package ru.galnelio.osnova.util.helper;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public final class TypeFaceHelper {

    public static final Hashtable typefaceCache = new Hashtable<>(4);

    public static final TypeFaceHelper instance = new TypeFaceHelper();

    private TypeFaceHelper() {

    }

    /**
     * Loads assets/fonts/{name} once and caches it by name; a font missing from the assets gives
     * Typeface.DEFAULT.
     */
    public static Typeface get(Context context, String name) {
        // Lookup and insert happen under one lock, so concurrent first calls for a name load the
        // asset only once; the fallback DEFAULT is cached as well, so a missing font is never
        // retried.
        synchronized (typefaceCache) {
            Object cached = typefaceCache.get(name);
            if (cached != null) {
                return (Typeface) cached;
            }
            Typeface typeface;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            typefaceCache.put(name, typeface);
            return typeface;
        }
    }

}
