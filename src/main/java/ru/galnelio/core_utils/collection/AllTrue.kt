package ru.galnelio.core_utils.collection

/** Check if all elements of collection are equal to true */
val Collection<Boolean>.allTrue: Boolean
    get() = none { !it }
