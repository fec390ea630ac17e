/*
 * Computes a delay as a Long from the integer `when` argument.
 */
package com.yandex.xplat.yandex.pay.polling

interface PollingNextIntervalStrategy {

    fun nextInterval(`when`: Int): Long

}
