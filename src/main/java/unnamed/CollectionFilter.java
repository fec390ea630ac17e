/*
 * Membership tests over a captured collection, used as a Boolean-returning function. Variants 0
 * and 1 report whether the argument is contained in the collection. Any other variant treats the
 * argument as a List and keeps only the elements the collection also contains.
 */
package unnamed;

import android.os.Parcelable;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {

    public final int variant;
    /**
     * Both modes read this collection and never change it.
     */
    public final Collection collection;

    public CollectionFilter(int variant, Collection collection) {
        this.variant = variant;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean retainAll;
        switch (this.variant) {
            case 0: {
                int constant = AbstractPersistentList.b;
                // Uses the collection's own contains, so equality follows its element type.
                retainAll = this.collection.contains(obj);
                break;
            }
            case 1: {
                int constant = PersistentVectorBuilder.i;
                retainAll = this.collection.contains(obj);
                break;
            }
            default: {
                List list = (List) obj;
                Parcelable.Creator<SnapshotStateList<Object>> creator = SnapshotStateList.CREATOR;
                // The list is changed in place, and the result is true only if something was
                // removed. For example, a list of [a, b] with a collection of {a} becomes [a] and
                // gives true.
                retainAll = list.retainAll(this.collection);
                break;
            }
        }
        return Boolean.valueOf(retainAll);
    }
}
