/*
 * Holds a card's identifier, network and last four digits. Instances are built only inside the
 * module from a UserCard, and two cards are equal when all three fields match.
 */
package com.yandex.pay.core.data

/**
 * Details about the last used card. Includes card ID, network, and last four digits.
 */
public class LastUsedCard private constructor(
    public val cardID: CardID,
    public val network: CardNetwork,
    public val last4Digits: String,
) {

    internal companion object {

        /**
         * Copies cardID, network and last4Digits from the given UserCard.
         */
        fun fromUserCard(value: UserCard): LastUsedCard = with(value) {
            LastUsedCard(cardID = cardID, network = network, last4Digits = last4Digits)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LastUsedCard

        if (cardID != other.cardID) return false
        if (network != other.network) return false
        if (last4Digits != other.last4Digits) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, in the same order, so equal cards
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = cardID.hashCode()
        result = 31 * result + network.hashCode()
        result = 31 * result + last4Digits.hashCode()
        return result
    }
}
