/*
 * Supplies process data for a ProcessDataManagerImpl, chosen by kind. Kind 0 returns field a of
 * the ProcessDetails obtained from manager.e.getValue(). Any other kind returns what
 * ProcessDetailsProvider.b computes from the manager's a field, passed as a Context.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.ProcessDetails;
import com.google.firebase.sessions.ProcessDetailsProvider;

import kotlin.jvm.functions.Function0;

public final class ProcessInfoProvider implements Function0 {

    public final int kind;

    public final ProcessDataManagerImpl manager;

    public ProcessInfoProvider(ProcessDataManagerImpl manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast assumes getValue() yields a ProcessDetails; any other type throws
                // ClassCastException.
                return ((ProcessDetails) this.manager.e.getValue()).a;
            default:
                ProcessDetailsProvider processDetailsProvider = ProcessDetailsProvider.INSTANCE;
                Context context = this.manager.a;
                processDetailsProvider.getClass();
                return ProcessDetailsProvider.b(context);
        }
    }
}
