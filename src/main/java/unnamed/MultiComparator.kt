/*
 * Gives one Comparator whose ordering is picked by mode; each mode casts both arguments to its
 * expected type and throws ClassCastException otherwise.
 */
package unnamed



import java.io.File
import java.util.Comparator

import se.belnetra.dagger.auto.Initializable

class MultiComparator(val mode: Int): Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = when (mode) {
        1 -> { o1 as Initializable;o2 as Initializable; 0 }
        4 -> {
            o1 as File
            o2 as File
            // Swapping the arguments puts the newest file first.
            o2.lastModified().compareTo(o1.lastModified())
        }
        5 -> {
            o1 as File
            o2 as File
            o2.name.compareTo(o1.name)
        }
        7 -> {
            o1 as Int
            o2 as Int
            when {
                // -1 sorts before every other value, e.g. (-1, 3) gives -1 and (3, -1) gives 1;
                // other values sort ascending.
                o1 == -1 -> if (o2 == -1) 0 else -1
                o2 == -1 -> 1
                else -> o1 - o2
            }
        }
        8 -> (o1 as String).split(":")[0].toInt() - (o2 as String).split(":")[0].toInt()
        // Orders pairs by second minus first, e.g. (2, 5) with span 3 sorts before (0, 10) with
        // span 10.
        9 -> {
            o1 as Pair<*, *>
            o2 as Pair<*, *>
            (o1.second as Number).toInt() - (o1.first as Number).toInt() - ((o2.second as Number).toInt() - (o2.first as Number).toInt())
        }
        else -> {
            o1 as String
            o2 as String
            // Longer strings first
            o2.length - o1.length
        }
    }
}
