/*
 * Static helpers that unbox a possibly null Boolean, Integer or Long, giving false, 0 or 0L for
 * null.
 */
package ru.galnelio.core_common.extentions;

public abstract class NullablePrimitiveTypesKt {

    public static final boolean booleanOrFalse(Boolean _this) {
        return _this != null ? _this : false;
    }

    public static final int intOrZero(Integer _this) {
        return _this != null ? _this : 0;
    }

    public static final long longOrZero(Long _this) {
        return _this != null ? _this : 0L;
    }

}
