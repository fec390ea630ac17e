package ru.galnelio.core_utils.argument

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

/*
 * Properties read from screen arguments under their own name: `val entryId by argumentDelegate<Int>()`
 * reads the argument "entryId" on first access.
 */

operator fun <A, T> LazyProvider<A, T>.provideDelegate(thisRef: A, prop: KProperty<*>): Lazy<T> =
    provideLazy(thisRef, prop)

/**
 * From the fragment's arguments, which must be set before the property is read.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.argumentDelegate(): LazyProvider<Any?, T> =
    LazyProvider { _, prop -> lazy { requireArguments().get(prop.name) as T } }

@Suppress("UNCHECKED_CAST")
fun <T> argumentDelegate(savedStateHandle: SavedStateHandle): LazyProvider<Any?, T> =
    LazyProvider { _, prop -> lazy { savedStateHandle.get<Any?>(prop.name) as T } }

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> argumentDelegate(args: Bundle?): LazyProvider<Any?, T> =
    LazyProvider { _, prop -> lazy { args?.get(prop.name) as T } }
