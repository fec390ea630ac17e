/*
 * Returns the receiver's runtime class simple name, so subclasses report their own.
 */
package ru.galnelio.core_common.extentions

fun <T : Any> T.simpleName(): String {
    val clazz: Class<*> = javaClass

    return clazz.simpleName
}
