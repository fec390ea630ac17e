/*
 * Collects PayloadResult values in the order add is called.
 */
package ru.galnelio.core_recyclerview.adapter.diff

class PayloadResultBuilder {
    val results: ArrayList<PayloadResult> = ArrayList()

    fun add(value: PayloadResult) {
        results.add(value)
    }
}
