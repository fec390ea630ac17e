package ru.galnelio.core_utils.argument

import android.os.Bundle

// The Bundle form of ArgumentDelegate.kt as an extension of the arguments.

fun <T> Bundle?.argumentDelegate(): LazyProvider<Any?, T> = argumentDelegate(this)
