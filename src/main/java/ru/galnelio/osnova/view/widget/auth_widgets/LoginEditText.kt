/*
 * Wraps an inflated text input with an underline card in one reusable field whose hint and
 * password mode come from XML attributes, or from its view id when reading them fails. Children
 * are left out of the normal id-keyed state save. Instead, their state is stored inside this
 * view's own Bundle, so several instances that inflate the same child ids do not overwrite each
 * other's text.
 */
package ru.galnelio.osnova.view.widget.auth_widgets

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View.OnFocusChangeListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetLoginEdittextBinding

class LoginEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = defaultFlags) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetLoginEdittextBinding

    private val bundleKey: String
    private val idKey: String

    init {
        binding = WidgetLoginEdittextBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Built from the id assigned by the layout; both keys name entries inside this view's own
        // Bundle.
        bundleKey = "${id}_bundle"
        idKey = id.toString()

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginEditText, 0, 0)
            try {
                // Attributes are read by their styleable indices; a failed lookup falls back to the id-based defaults below.
                val inputType = typedArray.getInt(R.styleable.LoginEditText_loginEditTextInputType, 0)
                val hint = typedArray.getString(R.styleable.LoginEditText_loginEditTextHint) ?: ""

                // An attribute value of 1 turns the field into a masked password input; any other
                // value leaves the layout's input type.
                if (inputType == 1) {
                    binding.input.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                }
                binding.input.hint = hint
            } catch (ex: Exception) {
                when (id) {
                    R.id.loginView -> binding.input.hint = context.getString(R.string.loginHint)
                    R.id.emailView -> binding.input.hint = context.getString(R.string.emailHint)
                    R.id.passwordView -> {
                        binding.input.inputType =
                            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                        binding.input.hint = context.getString(R.string.passwordHint)
                    }
                }
            }
            typedArray.recycle()
        }


        // The underline card's selected state follows the input's focus so its look can change
        // while the user types.
        binding.input.onFocusChangeListener = OnFocusChangeListener { _, isInFocus ->
            binding.lineCard.isSelected = isInFocus
        }
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Restores only this view; onRestoreInstanceState then hands the children their state from
        // the Bundle.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    fun getText(): String {
        // Returns an empty string when nothing has been typed.
        return binding.input.text.toString()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var parcelable: Parcelable? = state
        // State that is not a Bundle goes to the superclass as is.
        if (parcelable is Bundle) {
            val childrenState = parcelable.getSparseParcelableArray<Parcelable>(bundleKey)
            if (childrenState != null) {
                for (child in children) {
                    child.restoreHierarchyState(childrenState)
                }
            }
            // Unwraps this view's own superclass state, stored under idKey by onSaveInstanceState.
            parcelable = parcelable.getParcelable(idKey)
        }
        super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = Bundle()
        // The superclass state is kept under idKey and the children's states under bundleKey.
        state.putParcelable(idKey, super.onSaveInstanceState())

        val childrenState = SparseArray<Parcelable>()
        for (child in children) {
            child.saveHierarchyState(childrenState)
        }

        state.putSparseParcelableArray(bundleKey, childrenState)
        return state
    }

    companion object {
        /**
         * Default style attribute passed to ConstraintLayout when none is given.
         */
        const val defaultFlags = 0
    }
}
