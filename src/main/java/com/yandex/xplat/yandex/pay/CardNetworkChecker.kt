/*
 * Guesses a card's payment network from the leading digits of its number by testing every CardType
 * number pattern as a numeric range; a shared instance sits in the companion and can be replaced.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.parseLong
import com.yandex.xplat.common.substr
import com.yandex.xplat.common.replaceSubstring

open class CardNetworkChecker {
    companion object {
        var instance: CardNetworkChecker = CardNetworkChecker()
    }

    /**
     * Compares only as many leading digits as both strings have, so partial input can match:
     * number "45" against "4000".."4999" compares 45 with 40, then 45 with 49, and passes.
     */
    private fun matchesRange(numStr: String, prefixStr: String, postfixStr: String): Boolean {
        val prefixLimit = kotlin.math.min(numStr.length, prefixStr.length)
        val postfixLimit = kotlin.math.min(numStr.length, postfixStr.length)
        val num = substr(numStr, 0, prefixLimit).parseLong()!!
        val prefix = substr(prefixStr, 0, prefixLimit).parseLong()!!

        if (num < prefix)
            return false

        return substr(numStr, 0, postfixLimit).parseLong()!! <= substr(postfixStr, 0, postfixLimit).parseLong()!!
    }

    // Returns card network or null if failed to determine the network
    open fun detectNetwork(numStr: String): CardNetworks? {
        // Spaces are removed first; empty or non-numeric input returns null before any pattern is
        // tried.
        val cleanNumStr = replaceSubstring(numStr, " ", "")
        if (cleanNumStr.length == 0)
            return null
        if (cleanNumStr.parseLong() == null)
            return null
        val possibleNetworks = mutableListOf<CardNetworks>()
        CardType.allTypes().forEach { cardType ->
            cardType.numberPatterns.forEach { numberPattern ->
                val prefix = numberPattern.intervalStart
                // A pattern with no intervalEnd is a single prefix, so start "4" requires the
                // first digit to be 4.
                val postfix = numberPattern.intervalEnd ?: numberPattern.intervalStart
                if (matchesRange(cleanNumStr, prefix, postfix)) {
                    possibleNetworks.add(cardType.network!!)
                }
            }
        }
        // Only exactly one match yields a network; zero or several matches, even several from one
        // network, give null.
        return if(possibleNetworks.size == 1) possibleNetworks[0] else null
    }
}
