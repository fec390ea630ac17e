/*
 * Serves injected promo items at fixed feed positions, on top of the Source contract. The current
 * item list is read from the StateFlow value on every call, so it may change between calls.
 * containsPosition reports whether any item targets a position, and load hands the first matching
 * item to the subclass's loadInjectedItem. Callers should check containsPosition before load,
 * because load throws when nothing matches.
 */
package ru.galnelio.osnova.loader;

import androidx.lifecycle.FlowLiveDataConversions;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import ru.galnelio.feature_promo.Booster;

public abstract class LoaderMultiItemSource<F, I, O> implements Source<F, O> {
    /**
     * Pairs a promo element with the feed position it should appear before, and compares by both
     * fields.
     */
    public static final class InjectedItem<I> {
        public final Booster.Promo element;
        public final int beforeFeedPosition;

        public InjectedItem(Booster.Promo element, int beforeFeedPosition) {
            this.element = element;
            this.beforeFeedPosition = beforeFeedPosition;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof InjectedItem)) return false;
            InjectedItem<?> that = (InjectedItem<?>) obj;
            return element.equals(that.element) &&
                beforeFeedPosition == that.beforeFeedPosition;
        }

        @Override
        public final int hashCode() {
            // Combines the two fields as 31 times the element hash plus the position, so an
            // element hash of 5 at position 2 gives 157.
            int result = element.hashCode();
            result = 31 * result + Integer.hashCode(beforeFeedPosition);
            return result;
        }

        @Override
        public final String toString() {
            return "InjectedItem(element=" + element + ", beforeFeedPosition=" + beforeFeedPosition + ')';
        }
    }

    /**
     * Subclasses build the feed entries for one matched item; load returns this list directly as
     * its result.
     */
    public abstract List<F> loadInjectedItem(
        InjectedItem<I> item,
        Object pageUuid,
        Object sourceIdentifier);

    /**
     * Only the current value is read here; nothing in this class collects the flow over time.
     */
    public abstract StateFlow<List<InjectedItem<I>>> getItemsFlow();

    @Override
    public final Object load(
        int position,
        Object pageUuid,
        Object sourceIdentifier,
        Continuation continuation
    ) {
        // If several items share a position, only the first in list order is loaded.
        for (final InjectedItem<I> element : getItemsFlow().getValue()) {
            if (element.beforeFeedPosition == position) {
                return loadInjectedItem(
                    element,
                    pageUuid,
                    sourceIdentifier);
            }
        }
        // Reached when no item's beforeFeedPosition equals the requested position, including when
        // the list is empty.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public final boolean containsPosition(int requestPosition) {
        final Iterable<InjectedItem<I>> items = getItemsFlow().getValue();
        // An empty collection skips the scan and yields false at once.
        if (!(items instanceof Collection) || !((Collection<?>) items).isEmpty()) {
            for (InjectedItem<I> element : items) {
                if (element.beforeFeedPosition == requestPosition) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final List getItems() {
        return CollectionsKt.K(FlowLiveDataConversions
            .b(getItemsFlow()));
    }
}
