/*
 * Collection helpers for shared code.
 */
package com.yandex.xplat.common

open class Collections {
    companion object {
        /**
         * Passes every item, null ones included, to transform and keeps only the non-null results
         * in order; an empty list gives an empty list.
         */
        fun <T, R> mapNotNull(array: List<T?>, transform: (t: T?) -> R?): List<R> {
            val results: MutableList<R> = mutableListOf()
            for (item in array) {
                val v = transform(item)
                // For example, with transform {it?.times(2)}, [1, null, 3] gives [2, 6].
                if (v != null) {
                    results.add(v)
                }
            }

            return results
        }
    }
}
