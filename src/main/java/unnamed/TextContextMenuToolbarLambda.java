/*
 * Three callbacks for Compose's Android text context-menu toolbar provider, chosen by the kind
 * code. Kind 0 runs a given function on the thread of the provider's view. Kind 1 refreshes the
 * current ActionMode. The default stores a value from Snapshot.Companion.d into the provider's
 * state observer and returns the onDispose object built for the provider.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt$platformTextContextMenuToolbarProvider$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextContextMenuToolbarLambda implements Function1 {
    public final int kind;
    public final AndroidTextContextMenuToolbarProvider provider;

    public TextContextMenuToolbarLambda(AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider, int i) {
        this.kind = i;
        this.provider = androidTextContextMenuToolbarProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                final Function0 function0 = (Function0) obj;
                final View view = this.provider.a;
                Handler handler = view.getHandler();
                // The function runs inline when the view handler's looper is the calling thread's
                // looper, and is posted otherwise. A detached view has no handler: on a thread
                // without a looper, null equals null and the function runs inline. On a looper
                // thread, the post target is null and the function is dropped.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    function0.invoke();
                } else {
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new FunctionRunnable(2, function0));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // h is null when no ActionMode is active, and then nothing happens. Otherwise
                // invalidate makes the system prepare the mode's menu again.
                ActionMode actionMode = this.provider.h;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return Unit.INSTANCE;
            default:
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                final AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider = this.provider;
                // The DisposableEffectScope argument is not used. Field h is set before the
                // dispose object is returned, so the value is in place before any disposal can
                // happen.
                SnapshotStateObserver snapshotStateObserver = androidTextContextMenuToolbarProvider.e;
                snapshotStateObserver.getClass();
                Snapshot.Companion.getClass();
                snapshotStateObserver.h = Snapshot.Companion.d(snapshotStateObserver.d);
                return new AndroidTextContextMenuToolbarProvider_androidKt$platformTextContextMenuToolbarProvider$lambda$1$0$$inlined$onDispose$1(androidTextContextMenuToolbarProvider);
        }
    }
}
