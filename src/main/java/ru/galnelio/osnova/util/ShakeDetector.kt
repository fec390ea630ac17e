/*
 * Detects a shake from accelerometer events. An event counts as strong when its squared magnitude
 * exceeds threshold squared. Samples sit in a time-ordered linked queue trimmed to about the last
 * half second. When the queue spans at least 250 ms and about three quarters of its samples are
 * strong, the queue is emptied and listener is called. Removed samples go to a free list and are
 * reused, so steady events allocate nothing new.
 */
package ru.galnelio.osnova.util

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import javax.inject.Inject

class ShakeDetector @Inject constructor() : SensorEventListener {
    private val sampleQueue = SampleQueue()

    var sensorManager: SensorManager? = null
    var accelerometer: Sensor? = null

    /**
     * Compared in squared form. With the default 13, a device at rest (0, 0, 9.8) gives 96.04,
     * below 169, so it is not strong.
     */
    var threshold = 13

    var listener: (() -> Unit)? = null

    /**
     * Listens to the accelerometer until stopListening; false when the device has none.
     */
    fun startListening(sensorManager: SensorManager): Boolean {
        // While already listening, this returns true without registering again, even when given a
        // different manager.
        if (accelerometer != null) return true
        // With no accelerometer, nothing is registered and the fields stay null.
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return false
        this.sensorManager = sensorManager
        accelerometer = sensor
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        return true
    }

    /**
     * Clearing accelerometer is what lets startListening register again later.
     */
    fun stopListening() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
        accelerometer = null
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val gForce = x*x + y*y + z*z
        // Squaring both sides avoids a square root. threshold*threshold is computed as an Int.
        val exceedsThreshold = gForce.toDouble() > threshold * threshold
        val timestamp = event.timestamp

        // Drop samples older than the window while keeping at least four
        val squash = timestamp - 500000000L
        val pool = sampleQueue.pool
        while (sampleQueue.size >= 4) {
            val sample = sampleQueue.head ?: break
            // The queue is in time order, so the first sample inside the window means every later
            // one is inside too.
            if (squash - sample.timestamp <= 0) break
            if (sample.exceedsThreshold) {
                sampleQueue.shakeCount--
            }
            sampleQueue.size--
            sampleQueue.head = sample.next
            if (sampleQueue.head == null) {
                sampleQueue.tail = null
            }
            sample.next = pool.head
            pool.head = sample
        }

        // Reuses a pooled sample if one exists, otherwise allocates a new one.
        var sample = pool.head
        if (sample == null) sample = Sample()
        else pool.head = sample.next

        sample.timestamp = timestamp
        sample.exceedsThreshold = exceedsThreshold
        sample.next = null

        val tail = sampleQueue.tail
        // When the queue is empty, tail is null and the new sample also becomes head below.
        tail?.next = sample
        sampleQueue.tail = sample
        if (sampleQueue.head == null) {
            sampleQueue.head = sample
        }
        val size = sampleQueue.size + 1
        sampleQueue.size = size
        if (exceedsThreshold) {
            sampleQueue.shakeCount++
        }

        // A shake: the window spans at least 250 ms and three quarters of its samples are strong
        val head = sampleQueue.head
        // The required strong count rounds down. With 8 samples it is 4+2=6; with 5 samples it is
        // 2+1=3, which is 60%.
        if (head != null && timestamp - head.timestamp >= 250000000L
            && sampleQueue.shakeCount >= (size shr 1) + (size shr 2)) {
            // Every sample returns to the pool, so the next shake needs a fresh window of at least
            // 250 ms.
            while (sampleQueue.head != null) {
                val first = sampleQueue.head!!
                sampleQueue.head = first.next
                with(sampleQueue.pool) {
                    first.next = this.head
                    this.head = first
                }
            }
            sampleQueue.tail = null
            sampleQueue.size = 0
            sampleQueue.shakeCount = 0
            listener?.invoke()
        }
    }

    /**
     * shakeCount tracks how many queued samples are strong; it rises and falls as samples are
     * added and dropped.
     */
    private class SampleQueue {
        var head: Sample? = null
        var tail: Sample? = null
        var size = 0
        var shakeCount = 0
        val pool = SamplePool()
    }

    private class Sample {
        var timestamp = 0L
        var exceedsThreshold = false
        var next: Sample? = null
    }

    /**
     * A singly linked free list of spare samples, pushed and popped at head.
     */
    private class SamplePool {
        var head: Sample? = null
    }
}
