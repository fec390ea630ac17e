/*
 * Comparator whose ordering depends on mode. Mode 0 compares through a chain of key selectors,
 * mode 1 orders the buttons of a MaterialButtonGroup, and other modes delegate to a Function2 held
 * in key. key must have the type its mode casts to.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.compose.ui.semantics.SemanticsSortKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SortComparator implements Comparator {
    public final int mode;
    public final Object key;

    public SortComparator(int i, Object obj) {
        this.mode = i;
        this.key = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                int iA = 0;
                // Selectors are tried in array order and the first non-zero result wins; an empty
                // array, or a tie on every selector, gives 0. compareValues orders null before any
                // non-null value.
                for (Function1 function1 : (Function1[]) this.key) {
                    iA = ComparisonsKt.compareValues((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (iA != 0) {
                        break;
                    }
                }
                return iA;
            case 1:
                ViewGroup materialButtonGroup = (MaterialButtonGroup) this.key;
                MaterialButton btn1 = (MaterialButton) obj;
                MaterialButton btn2 = (MaterialButton) obj2;
                int i = MaterialButtonGroup.k;
                // Ties fall back to the pressed state, then to the child order
                int iCompareTo = Boolean.valueOf(btn1.o).compareTo(Boolean.valueOf(btn2.o));
                if (iCompareTo == 0) {
                    iCompareTo = Boolean.valueOf(btn1.isPressed()).compareTo(Boolean.valueOf(btn2.isPressed()));
                    if (iCompareTo == 0) {
                        // indexOfChild returns -1 for a button that is not a child of the group,
                        // which sorts it ahead of every child.
                        iCompareTo = Integer.compare(materialButtonGroup.indexOfChild(btn1), materialButtonGroup.indexOfChild(btn2));
                    }
                }
                return iCompareTo;
            default:
                Comparator[] comparators = SemanticsSortKt.a;
                return ((Number) ((Function2) this.key).invoke(obj, obj2)).intValue();
        }
    }
}
