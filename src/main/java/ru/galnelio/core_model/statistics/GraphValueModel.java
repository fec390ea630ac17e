/*
 * One graph point: a timestamp and an int value, compared and hashed on both.
 */
package ru.galnelio.core_model.statistics;

public final class GraphValueModel {
    public final long timestamp;
    public final int value;

    public GraphValueModel(long timestamp, int value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GraphValueModel)) {
            return false;
        }

        final GraphValueModel model = (GraphValueModel) other;

        if (timestamp != model.timestamp) {
            return false;
        } else {
            return value == model.value;
        }
    }

    @Override
    public final int hashCode() {
        // For example, timestamp 10 and value 3 give 10 × 31 + 3 = 313.
        return (Long.hashCode(timestamp) * 31) + Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        // Labels timestamp as x and value as y.
        return "GraphValueModel(x=" + timestamp + ", y=" + value + ")";
    }
}
