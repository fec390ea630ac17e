package ru.galnelio.libs_cloudtips.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * Input layout of the tip amount; it shows the allowed range as its helper text.
 */
class AmountTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    fun setRange(minimal: Double, maximal: Double) {
        helperText = if (maximal > 0.0) "${formatAmount(minimal)} – ${formatAmount(maximal)} ₽" else null
    }

    private fun formatAmount(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else String.format("%.2f", value)
}
