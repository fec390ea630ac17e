package ru.galnelio.feature_statistics.mvvm.components

/**
 * How a metric's total is shown: a plain count, or a duration in seconds shown as mm:ss.
 */
enum class MetricValueType {
    Count,
    Duration
}
