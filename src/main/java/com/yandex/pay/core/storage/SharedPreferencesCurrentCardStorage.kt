/*
 * Persists the last used card in shared preferences as one space-separated string of card id,
 * network name and last four digits, and rebuilds it on read.
 */
package com.yandex.pay.core.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.CardNetwork
import com.yandex.pay.core.data.LastUsedCard

internal class SharedPreferencesCurrentCardStorage(
    private val sharedPreferences: SharedPreferences
) : Storage<LastUsedCard> {

    companion object {
        private const val KEY_CURRENT_CARD_DATA = "YANDEXPAY_CURRENT_CARD_DATA"
    }

    @SuppressLint("ApplySharedPref")
    override fun save(value: LastUsedCard) {
        sharedPreferences.edit {
            putString(KEY_CURRENT_CARD_DATA, value.serialize())
        }
    }

    override fun get(): LastUsedCard? {
        val dataString = sharedPreferences.getString(KEY_CURRENT_CARD_DATA, null)
        return dataString?.parse()
    }

    @SuppressLint("ApplySharedPref")
    override fun clear() {
        sharedPreferences.edit {
            remove(KEY_CURRENT_CARD_DATA)
        }
    }

    /**
     * For example, id abc, network name N and digits 1234 are stored as "abc N 1234"; a space
     * inside any part would break parsing.
     */
    private fun LastUsedCard.serialize(): String =
        listOf(cardId.value, network.name, last4Digits).joinToString(separator = " ")

    /**
     * Anything other than exactly three parts yields null, so such data reads as no card; an
     * unknown network name makes valueOf throw.
     */
    private fun String.parse(): LastUsedCard? =
        split(" ").takeIf { it.size == 3 }?.let {
            LastUsedCard(
                cardId = CardID.from(it[0]),
                network = CardNetwork.valueOf(it[1]),
                last4Digits = it[2]
            )
        }
}
