/*
 * Inflates a form of fio, email and password inputs with a submit button, and keeps the button's
 * state in step with the text. One TextWatcher reruns updateSubmitState on every edit. That method
 * reads trimmed values through getInputData and passes the result to setSubmitIsClickable. Callers
 * attach the click handler with setSubmitCallback and read the entered values with getInputData.
 */
package ru.galnelio.osnova.view.widget.auth_widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import ru.galnelio.osnova.databinding.WidgetAuthInputformBinding

/**
 * attrs and defStyleAttr have defaults, so the one-, two- and three-argument constructors are generated.
 */
class AuthInputFormBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: WidgetAuthInputformBinding

    init {
        binding = WidgetAuthInputformBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs before any watcher is attached, so a form that starts with empty visible fields
        // shows a faded, non-clickable button.
        updateSubmitState()

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
            override fun afterTextChanged(s: Editable?) { }
        }

        binding.fioInput.addTextChangedListener(textWatcher)
        binding.emailInput.addTextChangedListener(textWatcher)
        binding.passwordInput.addTextChangedListener(textWatcher)
    }

    // region Methods
    private fun updateSubmitState() {
        val disabled = getInputData().email.isEmpty() && binding.emailInput.visibility == View.VISIBLE
                || getInputData().fio.isEmpty() && binding.fioInput.visibility == View.VISIBLE
                || getInputData().password.isEmpty() && binding.passwordInput.visibility == View.VISIBLE

        setSubmitIsClickable(!disabled)
    }

    fun setSubmitCallback(onClickListener: OnClickListener) {
        binding.submitButton.setOnClickListener(onClickListener)
    }

    fun setSubmitIsClickable(isClickable: Boolean) {
        // isClickable stops clicks but leaves the button enabled; the alpha fades over 150 ms to
        // 0.6 when blocked and back to 1 otherwise.
        val alpha = if(isClickable) 1f else 0.6f

        binding.submitButton.apply {
            this.isClickable = isClickable
            this
                .animate()
                .alpha(alpha)
                .setInterpolator(LinearInterpolator())
                .setDuration(150)
                .start()
        }
    }

    fun setSubmitText(text: String) {
        binding.submitButton.text = text
    }
    // endregion

    // region Getters
    private fun getEmail(): String = binding.emailInput.text.trim().toString()
    private fun getFio(): String = binding.fioInput.text.trim().toString()
    private fun getPassword(): String = binding.passwordInput.text.trim().toString()

    fun getInputData() = InputData(getFio(), getEmail(), getPassword())
    /**
     * setOnClickListener on this button replaces the listener given to setSubmitCallback, and the
     * reverse.
     */
    fun getSubmitBtn(): MaterialButton = binding.submitButton
    // endregion

    data class InputData(val fio: String, val email: String, val password: String)

    companion object
}
