/*
 * Gathers unrelated two-argument lambdas behind one class, selected by caseIndex. Cases 0–6, 9 and
 * 16 take a SaverScope and a value and turn it into something saveable: a raw field, the result of
 * a call, or a list whose entries may be nested saves through SaversKt.a with another saver. Cases
 * 7 and 8 build a serializer from a class and its type arguments. Cases 12–15 forward an Int to an
 * IntrinsicMeasurable method. Cases 17 and 18 are folds over coroutine context elements, and case
 * 10 reads a window insets value inside composer calls. The rest apply cursor colors or a cursor
 * drawable to text views.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion

import com.google.android.material.textfield.TextInputLayout

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.modules.SerializersModuleKt

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.feature_text_parser_api.views.SimpleTextView

class MultiCaseFunction2(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = p1 as SaverScope
                val it = p2 as TextLinkStyles
                // All four link styles go through the same nested saver SaversKt.h, so the list
                // always has four entries in field order a, b, c, d, including any null ones the
                // saver returns.
                listOf(
                    SaversKt.a(it.a, SaversKt.h, scope),
                    SaversKt.a(it.b, SaversKt.h, scope),
                    SaversKt.a(it.c, SaversKt.h, scope),
                    SaversKt.a(it.d, SaversKt.h, scope),
                )
            }
            1 -> {
                val scope = p1 as SaverScope
                val it = p2 as PlatformParagraphStyle
                listOf<Any?>(
                    it.a,
                    SaversKt.a(EmojiSupportMatch(it.b), Savers_androidKt.b, scope),
                )
            }
            2 -> {
                val scope = p1 as SaverScope
                val it = p2 as EmojiSupportMatch
                it.a
            }
            3 -> {
                val scope = p1 as SaverScope
                val it = p2 as LineBreak
                it.a
            }
            4 -> {
                val scope = p1 as SaverScope
                val it = p2 as TextMotion
                // Same pattern as above: field a becomes a Linearity saved with
                // Savers_androidKt.e, while b is stored as is.
                listOf<Any?>(
                    SaversKt.a(TextMotion.Linearity(it.a), Savers_androidKt.e, scope),
                    it.b,
                )
            }
            5 -> {
                val scope = p1 as SaverScope
                val it = p2 as TextMotion.Linearity
                it.a
            }
            6 -> {
                val scope = p1 as SaverScope
                val it = p2 as ScrollState
                it.f()
            }
            7 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                // The !! throws NullPointerException if SerializersKt.e returns null for these
                // type arguments. Case 8 differs only in passing 3 to the supplier and in handing
                // any non-null result to BuiltinSerializersKt.b.
                SerializersKt.a(clazz, SerializersKt.e(SerializersModuleKt.a, types, true)!!, TypeAndHandshakeSupplier(types, 2))
            }
            8 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                SerializersKt.a(clazz, SerializersKt.e(SerializersModuleKt.a, types, true)!!, TypeAndHandshakeSupplier(types, 3))?.let { BuiltinSerializersKt.b(it) }
            }
            9 -> {
                val scope = p1 as SaverScope
                val it = p2 as SheetState
                it.c()
            }
            10 -> {
                val composer = p1 as Composer
                with(composer as GapComposer) {
                    // The insets field e is read between i0, called with a fixed key, and
                    // s(false). It is returned only after s has run, so both calls always pair up.
                    i0(-952099722)
                    val current = WindowInsetsHolder.Companion.b(this).e
                    this.s(false)
                    current
                }
            }
            11 -> {
                val resources = p1 as ColorResources
                val view = p2 as SimpleTextView
                view.i(resources.c())
                Unit
            }
            12 -> {
                val receiver = p1 as IntrinsicMeasurable
                val width = (p2 as Int)
                (receiver).m(width)
            }
            13 -> {
                val receiver = p1 as IntrinsicMeasurable
                val width = (p2 as Int)
                (receiver).o(width)
            }
            14 -> {
                val receiver = p1 as IntrinsicMeasurable
                val width = (p2 as Int)
                (receiver).S(width)
            }
            15 -> {
                val receiver = p1 as IntrinsicMeasurable
                val width = (p2 as Int)
                (receiver).b(width)
            }
            16 -> {
                val scope = p1 as SaverScope
                val it = p2 as TextFieldScrollerPosition
                listOf<Any?>(
                    it.a(),
                    (it.f as SnapshotMutableStateImpl<*>).value as Orientation == Orientation.Vertical,
                )
            }
            17 -> {
                val countOrElement = p1
                val element = p2 as CoroutineContext.Element
                when (element) {
                    is ThreadContextElement<*> -> {
                        // Counts ThreadContextElements in a fold, treating a non-Int accumulator
                        // as 1. For example, starting from 0, the first such element returns
                        // itself instead of a count. The next one sees that non-Int, takes 1 and
                        // returns 2, then 3, and so on. Other elements leave the accumulator
                        // unchanged.
                        val count = countOrElement as? Int ?: 1
                        if (count == 0) element else count + 1
                    }
                    else -> countOrElement
                }
            }
            18 -> {
                val oldState = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Keeps the first ThreadContextElement encountered. Once oldState is non-null it
                // is returned for every later element. While it is null, other element types yield
                // null.
                if (oldState != null)
                    oldState
                else if (element is ThreadContextElement<*>) element
                else null
            }
            19 -> {
                val view = p1 as TextView
                val drawable = p2 as Drawable
                view.setTextCursorDrawable(drawable)
                Unit
            }
            else -> {
                val resources = p1 as ColorResources
                val view = p2 as TextInputLayout
                // The normal and error cursor colors both come from resources.c() and so share one
                // value.
                view.setCursorColor(ColorStateList.valueOf(resources.c()))
                view.setCursorErrorColor(ColorStateList.valueOf(resources.c()))
                Unit
            }
        }
    }
}
