package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.PriorityTask
import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.Format
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.exoplayer.dash.manifest.BaseUrl
import androidx.media3.extractor.text.webvtt.WebvttCueInfo

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence

import java.io.File
import java.util.Comparator

import se.belnetra.dagger.auto.Initializable

/**
 * Each mode picks one ordering, and both arguments must be the type that branch casts to. Any
 * unmatched mode, including negatives, compares Strings by length.
 */
class MultiComparator(val mode: Int): Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = when (mode) {
        1 -> { o1 as Initializable;o2 as Initializable; 0 }
        // Descending by j.
        2 -> (o2 as Format).j - (o1 as Format).j
        3 -> {
            o1 as BaseUrl
            o2 as BaseUrl
            // Ties on c fall back to b.
            val qualityOrder = o1.c.compareTo(o2.c)
            if (qualityOrder == 0) {
                o1.b.compareTo(o2.b)
            } else {
                qualityOrder
            }
        }
        4 -> {
            o1 as File
            o2 as File
            // Arguments are swapped, so the most recently modified file comes first.
            o2.lastModified().compareTo(o1.lastModified())
        }
        5 -> {
            o1 as File
            o2 as File
            // Reverse lexicographic order by name.
            o2.name.compareTo(o1.name)
        }
        6 -> {
            o1 as File
            o2 as File
            // Only the first CrashlyticsReportPersistence.f characters count, so names must be at
            // least that long.
            o1.name.substring(0, CrashlyticsReportPersistence.f).compareTo(o2.name.substring(0, CrashlyticsReportPersistence.f))
        }
        7 -> {
            o1 as Int
            o2 as Int
            when {
                // -1 sorts before every other value, so [3, -1, 2] orders as [-1, 2, 3].
                o1 == -1 -> if (o2 == -1) 0 else -1
                o2 == -1 -> 1
                else -> o1 - o2
            }
        }
        // Only the part before the first colon counts, parsed as Int, so "10:a" against "9:b"
        // gives 1.
        8 -> (o1 as String).split(":")[0].toInt() - (o2 as String).split(":")[0].toInt()
        // Ascending by second minus first, so (2, 5) with span 3 sorts before (0, 10) with span
        // 10.
        9 -> {
            o1 as Pair<*, *>
            o2 as Pair<*, *>
            (o1.second as Number).toInt() - (o1.first as Number).toInt() - ((o2.second as Number).toInt() - (o2.first as Number).toInt())
        }
        10 -> {
            o1 as LayoutNode
            o2 as LayoutNode
            // Ascending by G.p.F, with ties broken by v().
            val i1 = o1.G.p.F
            val i2 = o2.G.p.F
            if (i1 == i2) {
                o1.v().compareTo(o2.v())
            } else {
                i1.compareTo(i2)
            }
        }
        11 -> {
            o1 as LazyLayoutMeasuredItem
            o2 as LazyLayoutMeasuredItem
            o1.index.compareTo(o2.index)
        }
        12 -> {
            o1 as CacheSpan
            o2 as CacheSpan
            when {
                // Equal f falls back to CacheSpan's own compareTo. Otherwise explicit signs are
                // returned, because the Long difference can't be returned as an Int.
                o1.f - o2.f == 0L -> o1.compareTo(o2)
                o1.f < o2.f -> -1
                else -> 1
            }
        }
        13 -> {
            o1 as CrashlyticsReport.CustomAttribute
            o2 as CrashlyticsReport.CustomAttribute
            o1.b().compareTo(o2.b())
        }
        14 -> {
            o1 as WebvttCueInfo
            o2 as WebvttCueInfo
            o1.b.compareTo(o2.b)
        }
        0 -> {
            o1 as PriorityTask
            o2 as PriorityTask
            // Higher a first.
            o2.a.compareTo(o1.a)
        }
        else -> {
            o1 as String
            o2 as String
            // Longer strings first
            o2.length - o1.length
        }
    }
}
