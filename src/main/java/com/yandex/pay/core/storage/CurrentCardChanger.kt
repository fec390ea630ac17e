package com.yandex.pay.core.storage

import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.LastUsedCard
import com.yandex.pay.core.data.UserCard

internal class CurrentCardChanger(
    private val storage: Storage<LastUsedCard>
) {
    /**
     * Returns the stored card if it is still in items, otherwise the first item, which is then
     * saved. Empty items clear storage.
     */
    fun resolveCardId(items: List<UserCard>): CardID? {
        // When items is empty -> clear storage and return null
        if (items.isEmpty()) {
            clearCurrentCard()
            return null
        }

        // Take the first card to use as default
        val firstCard = items.first()

        // Get stored card or use first card if none stored
        val currentCardId = storage.get()?.cardId
            ?: run {
                rememberCard(firstCard)
                // Returns from resolveCardId itself, so the lookup below is skipped.
                return firstCard.cardId
            }

        // Check if the current card exists
        val currentCard = items.firstOrNull { it.cardId == currentCardId }

        // Return current card if found, otherwise use first card
        return if (currentCard != null) {
            currentCard.cardId
        } else {
            // The stored card is no longer in the list, so the first card replaces it.
            rememberCard(firstCard)
            firstCard.cardId
        }
    }

    fun rememberCard(userCard: UserCard?) {
        // A null card is ignored and storage is left as it was.
        val card = userCard ?: return

        storage.save(LastUsedCard.from(card))
    }

    private fun clearCurrentCard() {
        storage.clear()
    }
}
