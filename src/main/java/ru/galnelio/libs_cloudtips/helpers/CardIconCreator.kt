/*
 * Picks a payment-system icon for a card in the card input view. When hardType is set, it decides
 * alone by substring; otherwise the number is tested with CardValidator's format checks in a fixed
 * order. The first match wins and its drawable is loaded from resources, and no match gives null.
 */
package ru.galnelio.libs_cloudtips.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import ru.galnelio.libs_cloudtips.R
import ru.galnelio.libs_edit_card.EditCard
import ru.galnelio.libs_edit_card.util.CardValidator

/**
 * Icon of the payment system of a card: the one named by hardType (a saved card's type), else the
 * one its number starts with.
 */
class CardIconCreator : EditCard.CardImageLoader {

    var hardType: String? = null

    override fun getImage(context: Context, cardNumber: String?): Drawable? {
        // Lowercased so the checks ignore case: hardType "MasterCard" becomes "mastercard" and
        // matches "master".
        val type = hardType?.lowercase()
        val icon = when {
            type != null && type.contains("visa") -> R.drawable.ic_ps_visa
            type != null && type.contains("master") -> R.drawable.ic_ps_mastercard
            type != null && type.contains("mir") -> R.drawable.ic_ps_mir
            type != null && type.contains("maestro") -> R.drawable.ic_ps_maestro
            type != null && type.contains("union") -> R.drawable.ic_ps_unionpay
            // A hardType matching none of the names gives no icon, and the card number is not
            // consulted then.
            type != null -> null
            CardValidator.hasStandardFormat(cardNumber) -> R.drawable.ic_ps_visa
            CardValidator.hasFixedFormat(cardNumber) -> R.drawable.ic_ps_mastercard
            CardValidator.hasLongNumberFormat(cardNumber) -> R.drawable.ic_ps_mir
            CardValidator.hasShortNumberFormat(cardNumber) -> R.drawable.ic_ps_maestro
            CardValidator.hasExtendedNumberFormat(cardNumber) -> R.drawable.ic_ps_unionpay
            else -> null
        }
        return icon?.let { AppCompatResources.getDrawable(context, it) }
    }
}
