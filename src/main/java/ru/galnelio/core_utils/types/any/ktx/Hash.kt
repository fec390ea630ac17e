/*
 * Returns the receiver's hashCode through an inlined extension call.
 */
package ru.galnelio.core_utils.types.any.ktx

public inline fun Any.hashOf(): Int = hashCode()
