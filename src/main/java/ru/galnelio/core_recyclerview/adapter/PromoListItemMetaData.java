/*
 * Value object that tags a list item by content id, with a slot type that its only constructor
 * fixes.
 */
package ru.galnelio.core_recyclerview.adapter;

public final class PromoListItemMetaData implements ListItemMetaData {
    public final long contentId;
    public final String slotType;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PromoListItemMetaData)) return false;
        PromoListItemMetaData promoListItemMetaData = (PromoListItemMetaData) obj;
        return contentId == promoListItemMetaData.contentId
                && slotType.equals(promoListItemMetaData.slotType);
    }

    /**
     * slotType is always set to "advert" here, so in practice two instances are equal exactly when
     * their content ids match.
     */
    public PromoListItemMetaData(long contentId) {
        this.contentId = contentId;
        this.slotType = "advert";
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(contentId);
        // Example: contentId 1 gives Long.hashCode 1, so the hash is 961 plus the hash of
        // "advert", and the sum wraps on int overflow.
        hash = hash * 31 * 31 + slotType.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "PromoListItemMetaData(contentId=" + contentId
                + ", statGroup=null"
                + ", slotType=" + slotType + ")";
    }
}
