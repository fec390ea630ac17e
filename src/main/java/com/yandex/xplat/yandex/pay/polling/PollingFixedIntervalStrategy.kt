/*
 * Returns the same configured delay whatever `when` value it is given.
 */
package com.yandex.xplat.yandex.pay.polling

class PollingFixedIntervalStrategy(private val interval: Long) : PollingNextIntervalStrategy {

    override fun nextInterval(`when`: Int): Long {
        return interval
    }

}
