/*
 * Immutable holder for three float layout measurements and one flag for a money animation. equals,
 * hashCode and toString treat it as a value: the floats go through Dp helpers for comparison and
 * printing, while the boolean is compared and printed directly.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.model;

import androidx.compose.ui.unit.Dp;

public final class DonationAmountDimensions {
    public final float userInfoVerticalPadding;
    public final float userInfoInnerPadding;
    public final float userAvatarSize;
    public final boolean isShowMoneyAnimation;

    public DonationAmountDimensions(float userInfoVerticalPadding, float userInfoInnerPadding, float userAvatarSize, boolean isShowMoneyAnimation) {
        this.userInfoVerticalPadding = userInfoVerticalPadding;
        this.userInfoInnerPadding = userInfoInnerPadding;
        this.userAvatarSize = userAvatarSize;
        this.isShowMoneyAnimation = isShowMoneyAnimation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof is false for null, so a null argument returns false here without a separate
        // check.
        if (!(other instanceof DonationAmountDimensions)) {
            return false;
        }

        final DonationAmountDimensions dimens = (DonationAmountDimensions) other;

        return Dp.b(userInfoVerticalPadding, dimens.userInfoVerticalPadding) &&
                Dp.b(userInfoInnerPadding, dimens.userInfoInnerPadding) &&
                Dp.b(userAvatarSize, dimens.userAvatarSize) &&
                isShowMoneyAnimation == dimens.isShowMoneyAnimation;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the four fields in declaration order; for example float
        // hashes 1, 2, 3 with Boolean.hashCode(false) = 1237 give ((1*31+2)*31+3)*31+1237 = 33043.
        int result = Float.hashCode(userInfoVerticalPadding);
        result = 31 * result + Float.hashCode(userInfoInnerPadding);
        result = 31 * result + Float.hashCode(userAvatarSize);
        result = 31 * result + Boolean.hashCode(isShowMoneyAnimation);
        return result;
    }

    @Override
    public final String toString() {
        return "DonationAmountDimensions(" +
                "userInfoVerticalPadding=" + Dp.c(userInfoVerticalPadding) + ", " +
                "userInfoInnerPadding=" + Dp.c(userInfoInnerPadding) + ", " +
                "userAvatarSize=" + Dp.c(userAvatarSize) + ", " +
                "isShowMoneyAnimation=" + isShowMoneyAnimation + ")";
    }
}
