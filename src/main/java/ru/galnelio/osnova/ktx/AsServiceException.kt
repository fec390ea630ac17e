@file:JvmName("AsServiceExceptionKt")

package ru.galnelio.osnova.ktx

import ru.galnelio.osnova.exception.ServiceException

/**
 * A null throwable, or any other exception type, gives null rather than throwing.
 */
fun Throwable?.getServiceExceptionMessage(): String? = (this as? ServiceException)?.message
