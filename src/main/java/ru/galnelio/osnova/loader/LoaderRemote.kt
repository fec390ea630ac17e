/*
 * Base class for remote loaders: initialize defaults to an initial refresh, and subclasses
 * implement load.
 */
package ru.galnelio.osnova.loader

abstract class LoaderRemote {

    open suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    enum class InitializeAction {
        LAUNCH_INITIAL_REFRESH
    }

    abstract suspend fun load(loadType: LoadType): LoaderResult
}
