/*
 * Builds a Coil ImageLoader for a context when asked through SingletonImageLoader.Factory. It
 * makes a fresh ImageLoader.Builder, passes an Extras.Key from SingletonImageLoaderKt together
 * with Unit to the builder, and then builds.
 */
package unnamed;

import android.content.Context;

import coil3.Extras;
import coil3.ImageLoader;
import coil3.RealImageLoader;
import coil3.SingletonImageLoader;
import coil3.SingletonImageLoaderKt;

import kotlin.Unit;

public final class CoilImageLoaderFactory implements SingletonImageLoader.Factory {
  public final RealImageLoader newImageLoader(Context context) {
    CoilImageLoaderFactory factory = SingletonImageLoaderKt.a;
    ImageLoader.Builder builder2 = new ImageLoader.Builder(context);
    Extras.Key key3 = SingletonImageLoaderKt.b;
    Unit unit = Unit.INSTANCE;
    builder2.c.b(key3, unit);
    // Each call builds a new loader, and nothing is cached in this class.
    return builder2.a();
  }
}
