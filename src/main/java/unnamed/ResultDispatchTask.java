/*
 * Runnable holding a target, an int code and an argument, with kind choosing what run does. Kind 0
 * delivers a contract's synchronous result through the activity result registry, kind 1 reports an
 * IntentSender failure as a canceled result, kind 2 hands the code and argument to a
 * DeviceProfileWriter member, and other kinds tell a DRM listener that a session was acquired.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

public final class ResultDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Object argument;

    /**
     * General constructor: the order is target, code, argument, then kind.
     */
    public ResultDispatchTask(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.code = i;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.code;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ActivityResultRegistry registry = (ComponentActivity$activityResultRegistry$1) obj2;
                ActivityResultContract.SynchronousResult syncResult = (ActivityResultContract.SynchronousResult) obj;
                int i3 = ComponentActivity$activityResultRegistry$1.j;
                // Dispatches field a of the synchronous result under the stored request code, so
                // nothing is launched.
                registry.dispatchResult(i2, syncResult.a);
                return;
            case 1:
                ActivityResultRegistry registry2 = (ComponentActivity$activityResultRegistry$1) obj2;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) obj;
                int i4 = ComponentActivity$activityResultRegistry$1.j;
                // Result code 0 with an intent that carries the SendIntentException under the
                // contract's extra key lets the receiver see why the IntentSender launch failed.
                registry2.dispatchResult(i2, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            case 2:
                ((DeviceProfileWriter) obj2).b.b(i2, obj);
                return;
            default:
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) obj2;
                ((DrmSessionEventListener) obj).onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, i2);
                return;
        }
    }

    /**
     * Shortcut constructor that fixes kind 3, so run takes the DRM branch; here the listener
     * becomes argument and the dispatcher becomes target.
     */
    public ResultDispatchTask(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener eventListener, int state) {
        this.kind = 3;
        this.target = dispatcher;
        this.argument = eventListener;
        this.code = state;
    }
}
