/*
 * Adapts stored function objects, and a Class, to java.util.function.Predicate so they can be
 * handed to Java APIs that take a Predicate. The kind code decides how target is cast and called.
 */
package unnamed;

import java.util.function.Predicate;

import org.jsoup.nodes.Node;

import ru.galnelio.feature_analytics_impl.contentView.ContentViewHandlerImpl;
import ru.galnelio.feature_analytics_impl.contentView.StaleDispatchedFilter;
import ru.galnelio.feature_analytics_impl.contentView.StalePendingFilter;
import ru.galnelio.feature_gallery.mvvm.GalleryViewModel;

public final class PredicateWrapper implements Predicate {
    public final int kind;
    public final Object target;

    public PredicateWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 3 call the stored function and unbox its Boolean. A null result throws
            // NullPointerException, and the Companion and DEFAULT_INDEX reads are unused.
            case 0:
                StalePendingFilter filter = (StalePendingFilter) this.target;
                ContentViewHandlerImpl.Companion companion = ContentViewHandlerImpl.Companion;
                return ((Boolean) filter.invoke(obj)).booleanValue();
            case 1:
                StaleDispatchedFilter filter2 = (StaleDispatchedFilter) this.target;
                ContentViewHandlerImpl.Companion companion2 = ContentViewHandlerImpl.Companion;
                return ((Boolean) filter2.invoke(obj)).booleanValue();
            case 2:
                DatabaseQueryAction action = (DatabaseQueryAction) this.target;
                int i = GalleryViewModel.DEFAULT_INDEX;
                return ((Boolean) action.invoke(obj)).booleanValue();
            case 3:
                return ((Boolean) ((MatchFunction) this.target).invoke(obj)).booleanValue();
            default:
                // The default kind treats target as a Class and returns true only when the
                // argument is an instance of it. A null argument returns false, and a non-Node
                // argument throws ClassCastException.
                return ((Class) this.target).isInstance((Node) obj);
        }
    }
}
