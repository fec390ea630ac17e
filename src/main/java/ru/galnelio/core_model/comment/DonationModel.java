/*
 * Immutable value pairing a donation amount with a donated flag; equality and hashing cover both
 * fields.
 */
package ru.galnelio.core_model.comment;

public final class DonationModel {
    public final int amount;
    public final boolean donated;

    public DonationModel(int amount, boolean donated) {
        this.amount = amount;
        this.donated = donated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DonationModel)) {
            return false;
        }

        final DonationModel donationModel = (DonationModel) other;

        if (amount != donationModel.amount) {
            return false;
        } else {
            return donated == donationModel.donated;
        }
    }

    @Override
    public final int hashCode() {
        // For example, amount 5 with donated true gives 5 × 31 + 1231 = 1386, since
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return (Integer.hashCode(amount) * 31) + Boolean.hashCode(donated);
    }

    @Override
    public final String toString() {
        return "DonationModel(amount=" + this.amount + ", isDonated=" + this.donated + ")";
    }
}
