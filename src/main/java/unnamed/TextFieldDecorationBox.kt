/*
 * Acts as a three-argument composable lambda: invoke takes the inner text field lambda, a
 * GapComposer and a boxed Int flags word in that order, and casts each one. Both variants then run
 * the same steps. They fill any unset flag bits, test the flags with composer.Y, build an optional
 * label lambda, a colors object and a placeholder lambda, and pass them with fixed 0/16 padding to
 * TextFieldDefaults.b. All fields are vals set once by a constructor, so every invocation reuses
 * the same captured values.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Two constructors pick variant 0, where value must be a TextFieldValue, or variant 1, where it
 * must be a String. The String roles swap: variant 0 passes onValueChange to the placeholder and
 * the text of value to TextFieldDefaults.b, variant 1 passes value to the placeholder and
 * onValueChange to TextFieldDefaults.b.
 */
class TextFieldDecorationBox : Function3<Any?, Any?, Any?, Any?> {
	constructor(
		value: TextFieldValue,
		label: Function3<Any?, Any?, Any?, Any?>?,
		cursorColor: Long,
		focusedIndicatorColor: Long,
		visualTransformation: VisualTransformation,
		interactionSource: MutableInteractionSource,
		onValueChange: String,
		focusManager: TextStyle,
		ime: Long
	) : super() {
		this.variant = 0
		this.value = value
		this.label = label
		this.cursorColor = cursorColor
		this.focusedIndicatorColor = focusedIndicatorColor
		this.visualTransformation = visualTransformation
		this.interactionSource = interactionSource
		this.onValueChange = onValueChange
		this.focusManager = focusManager
		this.ime = ime
	}

	/**
	 * Parameter order differs from the first constructor. onValueChange and value are both
	 * Strings, so passing them in swapped order still compiles but exchanges the placeholder text
	 * and the text given to TextFieldDefaults.b.
	 */
	constructor(
		label: Function3<Any?, Any?, Any?, Any?>?,
		cursorColor: Long,
		focusedIndicatorColor: Long,
		onValueChange: String,
		visualTransformation: VisualTransformation,
		interactionSource: MutableInteractionSource,
		value: String,
		focusManager: TextStyle,
		ime: Long
	) : super() {
		this.variant = 1
		this.label = label
		this.cursorColor = cursorColor
		this.focusedIndicatorColor = focusedIndicatorColor
		this.onValueChange = onValueChange
		this.visualTransformation = visualTransformation
		this.interactionSource = interactionSource
		this.value = value
		this.focusManager = focusManager
		this.ime = ime
	}

	val variant: Int
	/**
	 * Typed Any so it can hold either variant's type. invoke casts it by variant, so a constructor
	 * and variant that do not match would fail with ClassCastException.
	 */
	val value: Any
	val label: Function3<Any?, Any?, Any?, Any?>?
	val cursorColor: Long
	val focusedIndicatorColor: Long
	val visualTransformation: VisualTransformation
	val interactionSource: MutableInteractionSource
	val onValueChange: String
	val focusManager: TextStyle
	val ime: Long

	override fun invoke(
		p1: Any?,
		p2: Any?,
		p3: Any?,
	): Any? = when (variant) {
		0 -> {
			val textFieldValue = value as TextFieldValue
			val label = this.label
			@Suppress("UNCHECKED_CAST")
			val innerTextField = p1 as Function2<Composer, Int, Unit>
			// The cast requires a GapComposer specifically, because i, Y, i0, s and b0 are called
			// on that type.
			val composer = p2 as GapComposer
			// A null or non-Int third argument fails here before anything is composed.
			var changed = p3 as Int
			// Bits under mask 6 are filled from composer.i only when the caller left them clear; a
			// state the caller set is kept.
			if ((changed and 6) == 0) {
				// Example: changed = 0 with composer.i returning true gives 4, and with it
				// returning false gives 2.
				changed = changed or (if (composer.i(innerTextField)) 4 else 2)
			}
			// When changed and 19 equals 18, for example changed = 18, the second argument is
			// false.
			if (composer.Y(changed and 1, (changed and 19) != 18)) {
				// Zero horizontal padding, 16 at top and bottom.
				val contentPadding = PaddingValuesImpl(0f, 16f, 0f, 16f)
				// i0 and s(false) are called back to back with a key used only in this branch,
				// before the label branch adds its own pair.
				composer.i0(-1047939228)
				composer.s(false)
				val labelLambda: ComposableLambdaImpl?
				if (label == null) {
					composer.i0(-1047864797)
					composer.s(false)
					labelLambda = null
				} else {
					composer.i0(-1047864796)
					// The label is wrapped in IndicatorFieldComposable with kind argument 1 here
					// and 2 in variant 1. The call to s(false) follows the wrapping, so each
					// branch ends with its own s call.
					labelLambda = ComposableLambdaKt.b(1854756473, IndicatorFieldComposable(label, 1, 0.toByte()), composer)
					composer.s(false)
				}
				// Both Color arguments are Color.h, and the final argument is the mask -6193.
				// cursorColor and focusedIndicatorColor are the only captured values passed.
				val colors = TextFieldDefaults.c(composer).b(Color.h, Color.h, null, cursorColor, focusedIndicatorColor, -6193)
				// The placeholder receives onValueChange, focusManager and ime with kind 0.
				// Variant 1 passes value in the first position and uses kind 1.
				val placeholder = ComposableLambdaKt.b(504222421, TextOrGraphComposable(onValueChange, focusManager, ime, 0), composer)
				// changed shl 3 and 112 moves the 2, 4 and 8 bits of changed up to 16, 32 and 64,
				// e.g. changed = 4 gives 32, then 0x6000000 is added.
				TextFieldDefaults.b(textFieldValue.a.b, innerTextField, false, visualTransformation, interactionSource, placeholder, null, labelLambda, null, colors, contentPadding, null, composer, (changed shl 3 and 112) or 0x6000000)
			} else {
				// Reached only when Y returns false. No label, colors or placeholder are built on
				// this path.
				composer.b0()
			}
			Unit
		}
		else -> {
			val str = value as String
			val label = this.label
			@Suppress("UNCHECKED_CAST")
			val innerTextField = p1 as Function2<Composer, Int, Unit>
			val composer = p2 as GapComposer
			var changed = p3 as Int
			if ((changed and 6) == 0) {
				changed = changed or (if (composer.i(innerTextField)) 4 else 2)
			}
			if (composer.Y(changed and 1, (changed and 19) != 18)) {
				val contentPadding = PaddingValuesImpl(0f, 16f, 0f, 16f)
				composer.i0(1703481015)
				composer.s(false)
				val labelLambda: ComposableLambdaImpl?
				if (label == null) {
					composer.i0(1703555446)
					composer.s(false)
					labelLambda = null
				} else {
					composer.i0(1703555447)
					labelLambda = ComposableLambdaKt.b(-1414189851, IndicatorFieldComposable(label, 2, 0.toByte()), composer)
					composer.s(false)
				}
				val colors = TextFieldDefaults.c(composer).b(Color.h, Color.h, null, cursorColor, focusedIndicatorColor, -6193)
				val placeholder = ComposableLambdaKt.b(1922520322, TextOrGraphComposable(str, focusManager, ime, 1), composer)
				// Here onValueChange fills the first slot that textFieldValue.a.b fills in variant
				// 0. Flags are derived the same way, e.g. changed = 2 gives 16 | 0x6000000.
				TextFieldDefaults.b(onValueChange, innerTextField, false, visualTransformation, interactionSource, placeholder, null, labelLambda, null, colors, contentPadding, null, composer, (changed shl 3 and 112) or 0x6000000)
			} else {
				composer.b0()
			}
			Unit
		}
	}
}
