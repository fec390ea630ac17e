/*
 * Holds the items, receiver, request and state flow; nonce is random per instance and is excluded
 * from data-class equals.
 */
package ru.galnelio.osnova.loader

import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow

data class LoaderData<T : Any?>(
    val items: List<T>?,
    val receiver: LoaderReceiver,
    val initData: InitData,
    val states: MutableStateFlow<LoaderStates?>
) {
    val nonce = Random.nextInt()
}
