/*
 * Immutable pair of two boolean flags, result and subscribe, compared and hashed by both, so the
 * four combinations are distinct values.
 */
package ru.galnelio.osnova.models;

public final class SubscribeThreadModel {
    public final boolean result;
    public final boolean subscribe;

    public SubscribeThreadModel(boolean result, boolean subscribe) {
        this.result = result;
        this.subscribe = subscribe;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscribeThreadModel)) return false;

        SubscribeThreadModel that = (SubscribeThreadModel) other;
        if (this.result != that.result) return false;
        return this.subscribe == that.subscribe;
    }

    @Override
    public final int hashCode() {
        // this.result is required because the local variable result shadows the field of the same
        // name.
        int result = Boolean.hashCode(this.result);
        // Each combination hashes to its own int; for example, both true gives 31*1231+1231 =
        // 39392.
        result = 31 * result + Boolean.hashCode(subscribe);
        return result;
    }

    @Override
    public final String toString() {
        return "SubscribeThreadModel" + "(result=" + result + ", subscribe=" + subscribe + ")";
    }
}
