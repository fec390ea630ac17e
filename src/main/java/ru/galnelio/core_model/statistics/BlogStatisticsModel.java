/*
 * Value holding start and end dates as longs plus a list of MetricModel; equality and hashing
 * cover all three.
 */
package ru.galnelio.core_model.statistics;

import java.util.List;


public final class BlogStatisticsModel {
    public final long startDate;
    public final long endDate;
    public final List<MetricModel> metrics;

    public BlogStatisticsModel(long startDate, long endDate, List<MetricModel> metrics) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.metrics = metrics;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BlogStatisticsModel)) {
            return false;
        }

        final BlogStatisticsModel model = (BlogStatisticsModel) other;

        if (startDate != model.startDate) {
            return false;
        } else if (endDate != model.endDate) {
            return false;
        } else {
            // List.equals compares element by element in order, so the same metrics in another
            // order are unequal. metrics must be non-null here and in hashCode.
            return this.metrics.equals(model.metrics);
        }
    }

    @Override
    public final int hashCode() {
        // Equals ((start × 31) + end) × 31 + metrics hash. For example, start 1, end 2 and an
        // empty list, whose hash is 1, give 33 × 31 + 1 = 1024.
        return metrics.hashCode() + ((Long.hashCode(startDate) * 31) + Long.hashCode(endDate)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BlogStatisticsModel(startDate=").append(startDate).append(", endDate=").append(endDate).append(", metrics=").append(metrics).append(")").toString();
    }
}
