/*
 * Immutable value pairing a count with a long date, equal and hashed only when both match; the
 * constructor stores both without range checks.
 */
package ru.galnelio.osnova.models;

public final class CommentsSeenCountModel {
    public final int count;
    public final long date;

    public CommentsSeenCountModel(int count, long date) {
        this.count = count;
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommentsSeenCountModel)) return false;

        CommentsSeenCountModel that = (CommentsSeenCountModel) other;
        if (this.count != that.count) return false;
        return this.date == that.date;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(count);
        // Long.hashCode folds the 64-bit date to an int by XORing its high and low halves before
        // it is combined with count.
        result = 31 * result + Long.hashCode(date);
        return result;
    }

    @Override
    public final String toString() {
        return "CommentsSeenCountModel" + "(count=" + count + ", date=" + date + ")";
    }
}
