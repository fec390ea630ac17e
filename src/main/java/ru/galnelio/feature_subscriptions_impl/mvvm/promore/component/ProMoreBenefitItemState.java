/*
 * Immutable value describing one benefit row: its title, icon resource id and availability.
 * Equality and hashing cover all three fields, so two states with the same values compare equal.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore.component;

import ru.galnelio.core_utils.text.Text;

import unnamed.MiscUtils;
import unnamed.Utils2;

public final class ProMoreBenefitItemState {
    public final int iconRes;
    public final boolean isAvailable;
    public final Text title;

    public ProMoreBenefitItemState(Text title, int iconRes, boolean isAvailable) {
        this.title = title;
        this.iconRes = iconRes;
        this.isAvailable = isAvailable;
    }

    @Override
    public final int hashCode() {
        // The title hash is multiplied by 31 and combined with iconRes through MiscUtils, then the
        // availability hash is added. A null title throws NullPointerException here.
        int result = this.title.hashCode() * 31;
        return Boolean.hashCode(this.isAvailable) + MiscUtils.combineIntHash(this.iconRes, result, 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Fields are compared in the order title, iconRes, isAvailable, and a null title
            // throws here as well.
            return (other instanceof ProMoreBenefitItemState) && this.title.equals(((ProMoreBenefitItemState) other).title) && this.iconRes == ((ProMoreBenefitItemState) other).iconRes && this.isAvailable == ((ProMoreBenefitItemState) other).isAvailable;
        }
        return true;
    }

    @Override
    public final String toString() {
        return Utils2.concatAny(")",
                new StringBuilder("ProMoreBenefitItemState(title=").append(this.title).append(", iconRes=").append(this.iconRes)
                .append(", isAvailable="), this.isAvailable);
    }
}
