/*
 * Packs many small actions over one MutableState into a single no-argument function selected by
 * type. Most cases write TRUE, FALSE or null and return Unit, and two cases flip a Boolean. The
 * rest read the state and return something derived from it, such as an item count, lazy interval
 * content, an item provider or layout coordinates. Because the expected value type differs by
 * case, each instance's type must match what its state holds, or a cast in the reading cases
 * fails.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galnelio.feature_gallery.mvvm.model.GalleryState;

public final class StateUpdateAction implements Function0 {
    public final int type;
    /**
     * Held by reference; each case reads or writes this state only when invoke runs, never at
     * construction.
     */
    public final MutableState state;

    public StateUpdateAction(MutableState mutableState, int type) {
        this.type = type;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState = this.state;
                // The current value must be a non-null Boolean, because unboxing null throws
                // NullPointerException. True becomes false and false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                // Writes null, so the state used with this type must accept a missing value.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                // The state must hold a GalleryState; its item count is returned boxed, so a list
                // of 3 items gives 3.
                return Integer.valueOf(((GalleryState) this.state.getValue()).getItems().size());
            case 16:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                MutableState toggledState = this.state;
                toggledState.setValue(Boolean.valueOf(!((Boolean) toggledState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 18:
                // Wraps the Function1 currently in the state; a new LazyGridIntervalContent is
                // built on every call, as in the list and staggered-grid cases below.
                return new LazyGridIntervalContent((Function1) this.state.getValue());
            case 19:
                // The state holds a Function0 that is invoked here, and its result must be a
                // LazyLayoutItemProvider or the cast throws.
                return (LazyLayoutItemProvider) ((Function0) this.state.getValue()).invoke();
            case 20:
                return new LazyListIntervalContent((Function1) this.state.getValue());
            case 21:
                return new LazyStaggeredGridIntervalContent((Function1) this.state.getValue());
            case 22:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 26:
                // The state must hold LayoutCoordinates or null; any other type fails this cast.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.state.getValue();
                // Null coordinates never return: they throw with the message.
                if (layoutCoordinates != null) {
                    return layoutCoordinates;
                }
                throw new IllegalStateException("Required value was null.");
            case 27:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Any type above 28 also writes TRUE.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
