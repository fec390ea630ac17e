/*
 * Continuation for a Task that yields an Integer code. It passes the task on unchanged unless the
 * code calls for binding to the messaging service, and in that case it returns the chained task
 * from that binding.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class FcmRetryContinuation implements Continuation {
    public final Context context;
    public final Intent intent;
    public final boolean isDirectBootAware;

    public FcmRetryContinuation(Context context, Intent intent, boolean z) {
        this.context = context;
        this.intent = intent;
        this.isDirectBootAware = z;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Only a result of 402 leads to a retry by binding to the messaging service.
        if (((Integer) task.getResult()).intValue() != 402) {
            return task;
        }
        return FcmBroadcastProcessor.bindToMessagingService(this.context, this.intent, this.isDirectBootAware).i(new MainThreadExecutor(2), new MultiRoleDelegate(9));
    }
}
