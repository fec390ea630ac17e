/*
 * Acts as one View.OnFocusChangeListener whose kind chooses how target reacts to focus changes.
 * The bodies restore a card-number field's saved state on focus, hide the keyboard once none of a
 * group of EditTexts has focus, post a delayed runnable and refresh an EditCard, animate a
 * LoginEditText background, or forward to one of two fragments.
 */
package unnamed

import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import ru.quasavia.sdk.ui.dialogs.PaymentOptionsFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment
import ru.galnelio.libs_edit_card.CardNumberEditText
import ru.galnelio.libs_edit_card.EditCard
import ru.galnelio.osnova.view.widget.auth_widgets.LoginEditText

class FocusChangeListener3(val kind: Int, val target: Any?) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> run {
                val editText = this.target as CardNumberEditText
                if (hasFocus) {
                    // Restoring happens only on gaining focus and only when both restoreOnFocus
                    // and hasSavedState are set.
                    if (editText.restoreOnFocus && editText.hasSavedState) {
                        editText.restoreState(editText.savedState)
                    }
                }
            }
            1 -> run {
                val array = this.target as Array<EditText>
                for (editText in array) {
                    // Any focused field in the array stops the listener, so the keyboard is hidden
                    // only when every field has lost focus; view must be non-null past this point.
                    if (editText.hasFocus()) return@run
                }
                val systemService = view!!.context.getSystemService(InputMethodManager::class.java)
                systemService?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            2 -> run {
                val card = this.target as EditCard
                if (!card.cardNumberInput.hasFocus() && !card.expiryInput.hasFocus() && !card.cvcInput.hasFocus()) {
                    // The runnable is posted 200 ms later only when all three inputs are
                    // unfocused, while updateState runs on every focus change.
                    card.postDelayed(DispatchingRunnable(15, card), 200L)
                }
                card.updateState()
            }
            3 -> run {
                val loginEditText = this.target as LoginEditText
                val binding = loginEditText.defaultFlags
                if (hasFocus) {
                    // initialized keeps the transitions paired: focus starts it once, and leaving
                    // focus reverses it only when the input is empty, so leaving with "abc" keeps
                    // the flag true and the next focus starts nothing.
                    if (!loginEditText.initialized) {
                        (binding.container.background as TransitionDrawable).startTransition(300)
                        loginEditText.initialized = true
                    }
                } else {
                    val length = binding.input.getText().length
                    if (length == 0) {
                        (binding.container.background as TransitionDrawable).reverseTransition(300)
                        loginEditText.initialized = false
                    }
                }
            }
            4 -> PaymentInfoFragment.onInputFocusChange(this.target as PaymentInfoFragment, view, hasFocus)
            else -> PaymentOptionsFragment.d0(this.target as PaymentOptionsFragment, view, hasFocus)
        }
    }

}
