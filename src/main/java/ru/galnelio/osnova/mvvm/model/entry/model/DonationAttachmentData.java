/*
 * Immutable value pairing an integer sum with a removable flag, with equality, hashing and text
 * all built from both fields.
 */
package ru.galnelio.osnova.mvvm.model.entry.model;

public final class DonationAttachmentData {
    public final int sum;
    public final boolean isRemovable;
    
    public DonationAttachmentData(int sum, boolean isRemovable) {
        super();
        this.sum = sum;
        this.isRemovable = isRemovable;
    }
    
    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise the other object must be this class with
        // both fields matching, and null or any other type gives false.
        if (this != other) {
            if (other instanceof DonationAttachmentData) {
                DonationAttachmentData data = (DonationAttachmentData) other;
                if (sum == data.sum && isRemovable == data.isRemovable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Computes hash(sum)*31 + hash(flag); for example, sum 5 and removable true give 5*31 +
        // 1231 = 1386.
        int result = Integer.hashCode(sum) * 31;
        return Boolean.hashCode(isRemovable) + result;
    }
    
    @Override
    public final String toString() {
        return "DonationAttachmentData(sum=" + sum + ", isRemovable=" + isRemovable + ")";
    }
}
