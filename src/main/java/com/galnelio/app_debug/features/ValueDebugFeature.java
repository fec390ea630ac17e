/*
 * A feature that also carries one value of any type, fixed when it is constructed.
 */
package com.galnelio.app_debug.features;

public final class ValueDebugFeature<T> extends SimpleDebugFeature {
    public final T value;

    public ValueDebugFeature(T value) {
        this.value = value;
    }

}
