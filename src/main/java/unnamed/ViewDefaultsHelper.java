/*
 * Static helpers that each reset one platform setting. One removes an image decoder's post
 * processor, and the other two make a bottom app bar's ambient or spot outline shadow colour
 * transparent.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class ViewDefaultsHelper {
    public static void clearPostProcessor(ImageDecoder imageDecoder) {
        // With no post processor set, the decoder leaves decoded images unmodified.
        imageDecoder.setPostProcessor(null);
    }

    public static void clearOutlineAmbientShadowColor(BottomAppBar bottomAppBar) {
        // Transparent hides the ambient part of the outline shadow without changing the bar's
        // elevation.
        bottomAppBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void clearOutlineSpotShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
