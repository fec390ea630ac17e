/*
 * Turns a fixed choice, picked by kind, into one call of a stored one-argument callback, so a
 * no-argument handler can send one specific value.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter;

public final class DiscoveryFilterCallback implements Function0 {
    public final int kind;
    /**
     * Untyped callback: nothing here checks that the value sent matches the type the callback
     * accepts.
     */
    public final Function1 callback;

    public DiscoveryFilterCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 to 4 send the date filters from ANY through YEAR, and kinds 5 and 6 send a
            // sort order.
            case 0:
                this.callback.invoke(DiscoveryFilter.Date.ANY);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(DiscoveryFilter.Date.DAY);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(DiscoveryFilter.Date.WEEK);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(DiscoveryFilter.Date.MONTH);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(DiscoveryFilter.Date.YEAR);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(DiscoveryFilter.Sort.RELEVANT);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(DiscoveryFilter.Sort.DATE);
                return Unit.INSTANCE;
            case 7:
                // Kinds 7, 8 and 10 send an empty string and kind 9 sends a boxed 0.0f. Any other
                // kind sends a new TextFieldValue built on each call.
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(0.0f);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke("");
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new TextFieldValue((String) null, 0L, 7));
                return Unit.INSTANCE;
        }
    }
}
