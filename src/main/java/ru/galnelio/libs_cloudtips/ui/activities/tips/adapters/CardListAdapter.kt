/*
 * Shows a list of saved payment cards, each as a card view limited to a masked number and a CVC
 * field, and reports to the listener when the user focuses or types in a card's CVC. setData and
 * setAccentColor store state on the adapter and refresh every row. Each ViewHolder configures its
 * card view once, on its first bind, wiring text and focus listeners that call back through
 * onItemSelected with the card at the holder's current position and the CVC entered so far.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.libs_cloudtips.R
import ru.galnelio.libs_cloudtips.databinding.RvItemPaymentCardSingleBinding
import ru.galnelio.libs_cloudtips.helpers.CardIconCreator
import ru.galnelio.libs_cloudtips.helpers.CommonHelper
import ru.galnelio.libs_cloudtips.models.CardData
import ru.galnelio.libs_edit_card.CardBaseField
import ru.galnelio.libs_edit_card.EditCard

internal class CardListAdapter(private val listener: Listener) : RecyclerView.Adapter<CardListAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set on the first bind; later binds of the same holder skip the setup block, so views and
         * listeners are configured once per holder.
         */
        private var filled = false
        private val viewBinding = RvItemPaymentCardSingleBinding.bind(itemView)

        private fun onItemSelected() {
            // NO_POSITION occurs while the row is being removed or before layout, when indexing
            // data would fail.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                listener.onCardDataEntered(data[bindingAdapterPosition], viewBinding.cardView.cvc)
            }
        }
        fun bind(item: CardData) {
            with (viewBinding) {
                if (!filled) {
                    filled = true
                    // Hide the expiry date field
                    cardView.flags = cardView.flags or EditCard.FLAG_HIDE_DATE
                    // Gone mode marks the date field as absent, which also keeps the visibility
                    // check further down from showing it again.
                    cardView.dateEditText.setGoneMode(true)
                    cardView.dateEditText.visibility = View.INVISIBLE
                    cardView.updateLayout()
                    // A card without a number gets an empty masked field instead of failing.
                    cardView.setBlockedMaskedCardNumber(item.number ?: "")
                    cardView.setImageLoader(CardIconCreator().also { it.hardType = item.type })
                    cardView.cvc = null
                    cardView.dateEditText.setAllowExpired(true)

                    // One listener is shared by all three fields but reacts only to changes in the
                    // CVC field, so each CVC edit reports the card again.
                    val tw = CardBaseField.CardTextChangedListener { field, _, _, _ ->
                        if (field == cardView.cvcEditText) {
                            onItemSelected()
                        }
                    }
                    cardView.cardNumberEditText.addCardTextChangedListener(tw)
                    cardView.cvcEditText.addCardTextChangedListener(tw)
                    cardView.dateEditText.addCardTextChangedListener(tw)

                    // Focusing the CVC reports the card even before anything is typed, and the top
                    // divider shows the selected state for as long as the CVC keeps focus.
                    cardView.cvcEditText.setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            onItemSelected()
                        }

                        dividerTop.isSelected = hasFocus
                    }
                    cardView.cardNumberEditText.setShortMode(true)

                    // Show the date and CVC fields unless they are in gone mode
                    if (!cardView.dateEditText.goneMode) {
                        cardView.dateEditText.visibility = View.VISIBLE
                        cardView.dateEditText.alpha = 1f
                    }
                    if (!cardView.cvcEditText.goneMode) {
                        cardView.cvcEditText.visibility = View.VISIBLE
                        cardView.cvcEditText.alpha = 1f
                    }

                    // accentColor is read here only on a holder's first bind.
                    CommonHelper.setLineSelectorColor(dividerTop, accentColor)

                    // Tapping the bottom divider moves focus to the CVC, which also fires the
                    // focus listener above, then opens the keyboard.
                    dividerBottom.setOnClickListener {
                        cardView.cvcEditText.requestFocus()

                        CommonHelper.showKeyboard(cardView.cvcEditText)
                    }
                }
            }
        }
    }

    interface Listener {
        fun onCardDataEntered(cardData: CardData, cvv: String)
    }


    private var data: List<CardData> = listOf()
    /**
     * Null until setAccentColor is called.
     */
    private var accentColor: Int? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_payment_card_single, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size;
    }

    fun setAccentColor(color: Int) {
        accentColor = color
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list; the positions that onItemSelected uses index into this list.
     */
    fun setData(newData: List<CardData>) {
        this.data = newData
        notifyDataSetChanged()
    }
};
