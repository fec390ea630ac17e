/*
 * Runnable that carries a target and three untyped arguments and, by type, performs one of five
 * jobs. Type 0 schedules a transport event on a DefaultScheduler, types 1 and 2 are static
 * forwards into F0 and L0, and type 3 applies a finished list diff to a ListAdapter and starts the
 * next one. Any other type calls e on each WorkManager scheduler and then Schedulers.b. Each
 * branch casts the four fields to the types its job needs, so the constructor arguments must match
 * the chosen type.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import io.appmetrica.analytics.impl.F0;
import io.appmetrica.analytics.impl.L0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import ru.galnelio.osnova.adapter.ChangeItemsCallback;
import ru.galnelio.osnova.adapter.DiffUtilCallback;
import ru.galnelio.osnova.adapter.ListAdapter;
import ru.galnelio.osnova.adapter.ListAdapter$postDiffResults$1$1;

public final class TaskRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public TaskRunnable(Object target, Object firstArg, Object secondArg, Object thirdArg, int type) {
        this.type = type;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object thirdObj = this.thirdArg;
        Object secondObj = this.secondArg;
        Object firstObj = this.firstArg;
        Object targetObj = this.target;
        switch(i) {
            case 0:
                DefaultScheduler defaultScheduler = (DefaultScheduler)targetObj;
                TransportContext transportContext = (TransportContext)firstObj;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback)secondObj;
                EventInternal eventInternal = (EventInternal)thirdObj;
                java.util.logging.Logger logger = DefaultScheduler.f;
                defaultScheduler.getClass();
                java.util.logging.Logger logger2 = DefaultScheduler.f;
                try {
                    // The backend is looked up in defaultScheduler.c by the context's b value.
                    // When none is found, the callback gets an IllegalArgumentException naming it
                    // and nothing is stored.
                    TransportBackend transportBackend = defaultScheduler.c.get(transportContext.b());
                    if (transportBackend == null) {
                        java.lang.String str = "Transport backend '" + transportContext.b() + "' is not registered";
                        logger2.warning(str);
                        transportScheduleCallback.e(new java.lang.IllegalArgumentException(str));
                    } else {
                        ((SQLiteEventStore) defaultScheduler.e).F(new GuardedTask(defaultScheduler, transportContext, transportBackend.b(eventInternal), 2));
                        transportScheduleCallback.e((java.lang.Exception)null);
                    }
                } catch (java.lang.Exception ex) {
                    // Any exception from the lookup, the backend or the store is logged and handed
                    // to the callback instead of escaping run.
                    logger2.warning("Error scheduling event " + ex.getMessage());
                    transportScheduleCallback.e(ex);
                }
                return;
            case 1:
                F0.a((F0)targetObj, (String)firstObj, (java.lang.String)secondObj, (java.lang.String)thirdObj);
                return;
            case 2:
                L0.a((L0)targetObj, (String)firstObj, (String)secondObj, (PluginErrorDetails)thirdObj);
                return;
            case 3:
                ListAdapter listAdapter = (ListAdapter)targetObj;
                java.util.Collection list = (java.util.Collection)firstObj;
                DiffUtil.DiffResult newData = (DiffUtil.DiffResult)secondObj;
                androidx.recyclerview.widget.DiffUtil.Callback diffCallback = (androidx.recyclerview.widget.DiffUtil.Callback)thirdObj;
                java.util.ArrayDeque pendingUpdates = listAdapter.pendingUpdates;
                java.util.concurrent.CopyOnWriteArrayList items = listAdapter.items;
                // Drops the head of pendingUpdates before the next entry is peeked below. The
                // check keeps ArrayDeque.remove from throwing NoSuchElementException on an empty
                // queue.
                if (!pendingUpdates.isEmpty()) {
                    pendingUpdates.remove();
                }

                // Items are replaced before the diff is dispatched and before the snapshot below,
                // so the next diff starts from the list just applied.
                items.clear();
                items.addAll(list);
                newData.b(new ListAdapter$postDiffResults$1$1(listAdapter));
                // changeCallback hears the generation only when the adapter has a RecyclerView and
                // the callback is a DiffUtilCallback; other DiffUtil.Callback types report
                // nothing.
                if (listAdapter.recyclerView != null && diffCallback instanceof DiffUtilCallback) {
                    ChangeItemsCallback changeCallback = listAdapter.changeCallback;
                    if (changeCallback != null) {
                        changeCallback.onItemsChanged(((DiffUtilCallback)diffCallback).generation);
                    }
                }

                // With queue [A, B] on entry, A was removed above and B is peeked here. A diff
                // from a copy of items to B's list, tagged with B's generation, starts on
                // diffExecutor, and B is left in the queue.
                Pair first = (Pair)pendingUpdates.peek();
                if (first != null) {
                    List newList = (List)first.getFirst();
                    int generation = ((Number)first.getSecond()).intValue();
                    DiffUtilCallback callback = new DiffUtilCallback(generation, new CopyOnWriteArrayList(items), newList);
                    listAdapter.diffExecutor.execute(new DispatchRunnable4(callback, listAdapter, newList, 9));
                }

                return;
            default:
                java.util.List list2 = (List)targetObj;
                WorkGenerationalId generationalId = (WorkGenerationalId)firstObj;
                Configuration configuration = (Configuration)secondObj;
                WorkDatabase workDatabase = (WorkDatabase)thirdObj;
                java.lang.String str = Schedulers.a;
                // e is called on every scheduler with generationalId.a before Schedulers.b runs
                // with the same list.
                Iterator it = list2.iterator();

                while(it.hasNext()) {
                    androidx.work.impl.Scheduler next = (androidx.work.impl.Scheduler)it.next();
                    next.e(generationalId.a);
                }

                Schedulers.b(configuration, workDatabase, list2);
        }
    }
}
