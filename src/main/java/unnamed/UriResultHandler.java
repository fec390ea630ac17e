/*
 * Function1 that takes a possibly null Uri. A non-null Uri goes to onUri, then onDone runs in
 * every case, including null; both modes do the same thing.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UriResultHandler implements Function1 {
    public final int mode;
    public final Function0 onDone;
    public final Function1 onUri;

    public UriResultHandler(Function1 onUri, Function0 onDone, int mode) {
        this.mode = mode;
        this.onUri = onUri;
        this.onDone = onDone;
    }

    private final Object invoke$lambda$0(Uri uri) {
        if (uri != null) {
            this.onUri.invoke(uri);
        }
        // Runs after onUri, and also when uri is null, so callers get exactly one completion call
        // per result.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

    private final Object invoke$lambda$1(Uri uri) {
        if (uri != null) {
            this.onUri.invoke(uri);
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object uri) {
        switch (this.mode) {
            case 0:
                return invoke$lambda$0((Uri) uri);
            default:
                return invoke$lambda$1((Uri) uri);
        }
    }
}
