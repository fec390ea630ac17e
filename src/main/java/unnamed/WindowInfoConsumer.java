/*
 * Consumer that forwards platform events to one target, chosen by variant. Variants 0 to 3 hand a
 * Configuration, an Integer, a MultiWindowModeChangedInfo or a PictureInPictureModeChangedInfo to
 * a FragmentManager, each only when T() returns true. The default variant sends each
 * WindowLayoutInfo into a producer coroutine channel through f. The event type must match the
 * variant, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.window.layout.WindowLayoutInfo;

import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

public final class WindowInfoConsumer implements Consumer {
    public final int variant;
    public final Object target;

    public WindowInfoConsumer(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) this.target;
                Configuration configuration = (Configuration) obj;
                // When T() is false, the configuration is dropped and nothing else happens.
                if (fragmentManager.T()) {
                    fragmentManager.l(false, configuration);
                    return;
                }
                return;
            case 1:
                FragmentManager fragmentManager2 = (FragmentManager) this.target;
                Integer num = (Integer) obj;
                // Only the value 80 is forwarded; every other Integer is ignored even when T() is
                // true.
                if (fragmentManager2.T() && num.intValue() == 80) {
                    fragmentManager2.p(false);
                    return;
                }
                return;
            case 2:
                FragmentManager fragmentManager3 = (FragmentManager) this.target;
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                if (fragmentManager3.T()) {
                    // Only field a of the info object is passed on, with false as the second
                    // argument.
                    fragmentManager3.q(multiWindowModeChangedInfo.a, false);
                    return;
                }
                return;
            case 3:
                FragmentManager fragmentManager4 = (FragmentManager) this.target;
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                if (fragmentManager4.T()) {
                    fragmentManager4.v(pictureInPictureModeChangedInfo.a, false);
                    return;
                }
                return;
            // Unlike the other variants, this one has no guard, so every layout update reaches the
            // channel.
            default:
                ((ChannelCoroutine) ((ProducerScope) this.target)).f((WindowLayoutInfo) obj);
                return;
        }
    }
}
