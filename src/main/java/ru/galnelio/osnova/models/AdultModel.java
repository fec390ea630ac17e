/*
 * Immutable value object wrapping one boolean flag, where two instances are equal and hash alike
 * exactly when their flags match.
 */
package ru.galnelio.osnova.models;

import unnamed.MiscUtils;

public final class AdultModel {
    public final boolean isAdult;

    public AdultModel(boolean isAdult) {
        this.isAdult = isAdult;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdultModel)) return false;

        AdultModel that = (AdultModel) other;
        return this.isAdult == that.isAdult;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible values hash
        // differently.
        return Boolean.hashCode(isAdult);
    }

    @Override
    public final String toString() {
        return MiscUtils.concatBoolean("AdultModel(isAdult=", ")", isAdult);
    }
}
