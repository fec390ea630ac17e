/*
 * Dynamic-proxy handler for a PlayerView. It reacts only to methods named onImageAvailable and
 * ignores every other proxied call.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PlayerArtworkHandler implements InvocationHandler {
    public final PlayerView playerView;

    public PlayerArtworkHandler(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        int i = PlayerView.G;
        // Methods are matched by name only, so any overload named onImageAvailable takes this
        // path.
        if (method.getName().equals("onImageAvailable")) {
            // The bitmap is expected as the second argument. A call with fewer than two arguments
            // throws ArrayIndexOutOfBoundsException.
            Bitmap bitmap = (Bitmap) objArr[1];
            PlayerView playerView = this.playerView;
            // The work is posted through playerView.o instead of being run inline on the calling
            // thread.
            playerView.o.post(new ImageAvailableRunnable(playerView, bitmap, 0));
        }
        // Every call returns null, whether or not it matched.
        return null;
    }
}
