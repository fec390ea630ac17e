/*
 * Maps an integer kind to a value on each invoke. Kinds missing from the switch, such as 0, fall
 * to the default and return Unit.INSTANCE, while kinds 14 and 26 return null.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import ru.galnelio.osnova.adapter.ListAdapter;

/**
 * Supplies one value chosen by kind. Cases 2, 3, 12, 22 and 23 build a new object on every invoke;
 * cases 1, 6, 15, 16, 20 and 25 return shared constants.
 */
public final class LazySupplier implements Function0 {
    public final int kind;
    public LazySupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return Unit.INSTANCE;
            case 2:
                // random request code, never below 65536
                return Random.Default.nextInt(2147418112) + 65536;
            case 3:
                return UUID.randomUUID().toString();
            case 6:
                return Boolean.TRUE;
            case 12:
                // A new executor is made per invoke and no reference is kept here, so the caller
                // holds the only one.
                return Executors.newSingleThreadScheduledExecutor();
            case 14:
                return null;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 20:
                return Boolean.TRUE;
            case 22:
                // Cases 22 and 23 each build a separate ListAdapter on every call.
                return new ListAdapter();
            case 23:
                return new ListAdapter();
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return null;
            default:
                return Unit.INSTANCE;
        }
    }
}
