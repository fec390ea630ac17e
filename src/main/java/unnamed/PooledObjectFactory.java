/*
 * Supplier that returns a new object on every get, with kind choosing the type and size. The
 * options are a 512-slot String array, a 2048-char buffer, an empty Elements list, a SoftReference
 * to an empty ArrayDeque, a StringBuilder with capacity 1024, a WeakHashMap, or, for any other
 * kind, a 2-char array. Nothing is cached here, so each call allocates.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import org.jsoup.internal.SoftPool;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Entities;
import org.jsoup.parser.CharacterReader;
import org.jsoup.select.Elements;

public final class PooledObjectFactory implements Supplier {
    public final int kind;

    public PooledObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                SoftPool stringPool = CharacterReader.n;
                return new String[512];
            case 1:
                SoftPool bufferPool = CharacterReader.n;
                return new char[2048];
            case 2:
                return new Elements();
            case 3:
                return new SoftReference(new ArrayDeque());
            case 4:
                String[] strings = StringUtil.a;
                return new StringBuilder(1024);
            case 5:
                return new WeakHashMap();
            default:
                char[] chars = Entities.a;
                return new char[2];
        }
    }
}
