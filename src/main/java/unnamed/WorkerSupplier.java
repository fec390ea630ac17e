/*
 * Defers one of two calls on the stored Worker until invoked: v 0 returns worker.c(), and any
 * other value returns worker.d().
 */
package unnamed;

import androidx.work.Worker;

import kotlin.jvm.functions.Function0;

public final class WorkerSupplier implements Function0 {
    public final int v;
    public final Worker worker;


    public WorkerSupplier(Worker worker, int v) {
        this.v = v;
        this.worker = worker;
    }


    @Override
    public final Object invoke() {
        switch (this.v) {
            case 0:
                return this.worker.c();
            default:
                return this.worker.d();
        }
    }
}
