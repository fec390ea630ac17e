package ru.galnelio.osnova.loader

/**
 * keyFunction derives a key for any item that suspendLoader returns.
 */
class LoaderRepositorySource<Key : Any>(
    val keyFunction: (item: Any) -> Key,
    val suspendLoader: suspend () -> List<Any>
)
