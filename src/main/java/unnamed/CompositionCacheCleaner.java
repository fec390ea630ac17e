/*
 * Lottie result listener that, once a load finishes, removes cacheKey from
 * LottieCompositionFactory.a, sets the shared done flag, and calls LottieCompositionFactory.k()
 * when LottieCompositionFactory.a is left empty. Mode 0 receives a LottieComposition and any other
 * mode a Throwable. Both run the same cleanup, so success and failure end the same way.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositionCacheCleaner implements LottieListener {
    public final int mode;
    public final String cacheKey;
    /**
     * Passed in by the creator, so it is shared with it; set to true after every result, in either
     * mode.
     */
    public final AtomicBoolean done;

    public CompositionCacheCleaner(String str, AtomicBoolean atomicBoolean, int i) {
        this.mode = i;
        this.cacheKey = str;
        this.done = atomicBoolean;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                LottieComposition composition = (LottieComposition) obj;
                LottieCompositionFactory.a.remove(this.cacheKey);
                this.done.set(true);
                if (LottieCompositionFactory.a.size() == 0) {
                    LottieCompositionFactory.k();
                    return;
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                LottieCompositionFactory.a.remove(this.cacheKey);
                this.done.set(true);
                if (LottieCompositionFactory.a.size() == 0) {
                    LottieCompositionFactory.k();
                    return;
                }
                return;
        }
    }
}
