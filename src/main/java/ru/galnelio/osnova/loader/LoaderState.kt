/*
 * One phase of a load, carrying a reload flag and an end-of-pagination flag. Loading and
 * NotLoading compare both flags. Failed always passes false for both flags and compares only its
 * error.
 */
package ru.galnelio.osnova.loader

abstract class LoaderState(
    val isReload: Boolean,
    val endOfPaginationReached: Boolean
) {

    class Loading(
        isReload: Boolean,
        endOfPaginationReached: Boolean
    ) : LoaderState(isReload, endOfPaginationReached) {
        override fun equals(other: Any?): Boolean =
            other is Loading &&
                other.isReload == isReload &&
                other.endOfPaginationReached == endOfPaginationReached

        /**
         * Summing the two booleans gives (true,false) and (false,true) the same hash. equals still
         * tells them apart.
         */
        override fun hashCode(): Int = isReload.hashCode() + endOfPaginationReached.hashCode()

        override fun toString(): String =
            "Loading(isReload=$isReload, endOfPaginationReached=$endOfPaginationReached)"
    }

    class Failed(val error: Throwable) : LoaderState(false, false) {
        override fun equals(other: Any?): Boolean = other is Failed && other.error == error

        /**
         * Both flags are always false here, so the hash varies only with the error.
         */
        override fun hashCode(): Int =
            isReload.hashCode() + endOfPaginationReached.hashCode() + error.hashCode()

        override fun toString(): String = "Failed(error=$error)"
    }

    class NotLoading(
        isReload: Boolean,
        endOfPaginationReached: Boolean
    ) : LoaderState(isReload, endOfPaginationReached) {
        override fun equals(other: Any?): Boolean =
            other is NotLoading &&
                other.isReload == isReload &&
                other.endOfPaginationReached == endOfPaginationReached

        override fun hashCode(): Int = isReload.hashCode() + endOfPaginationReached.hashCode()

        override fun toString(): String =
            "NotLoading(isReload=$isReload, endOfPaginationReached=$endOfPaginationReached)"
    }
}
