/*
 * Runs one of three actions on a TextAnnotatedStringNode, chosen by variant. One adds a restyled
 * copy of the current layout result to a list, one sets the substitution text held in C, and one
 * flips flag c on that substitution. The last two then call the semantics, layout and draw node
 * helpers in that order.
 */
package unnamed

import androidx.compose.foundation.text.modifiers.MultiParagraphLayoutCache
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.node.LayoutModifierNodeKt
import androidx.compose.ui.node.SemanticsModifierNodeKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class TextNodeAction(
    private val node: TextAnnotatedStringNode,
    private val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> node.invoke(p1 as MutableList<TextLayoutResult?>)
        1 -> node.invoke(p1 as AnnotatedString)
        else -> node.invoke(p1 as Boolean)
    }

    private fun TextAnnotatedStringNode.invoke(action: MutableList<TextLayoutResult?>): Boolean {
        // When n1().n is null, nothing is added to the list and false is returned.
        val textLayoutResult = n1().n
        textLayoutResult?.let {
            // Re-create the layout result with the node's style, recoloured.
            val input = it.layoutInput
            val style = TextStyle.f(p, Color.i, 0L, null, null, 0L, null, 0, 0L, 16777214)
            val layoutInput = TextLayoutInput(
                input.text,
                style,
                input.placeholders,
                input.maxLines,
                input.softWrap,
                input.overflow,
                input.density,
                input.layoutDirection,
                input.fontFamilyResolver,
                input.constraints
            )
            // The existing multiParagraph and size are reused, so only the style in the layout
            // input differs.
            action.add(TextLayoutResult(layoutInput, it.multiParagraph, it.size))
        }
        return textLayoutResult != null
    }

    private fun TextAnnotatedStringNode.invoke(text: AnnotatedString): Boolean {
        // Set or update the substitution text.
        val oldText = C
        // On the first call, a TextSubstitutionValue and a MultiParagraphLayoutCache are both
        // built from the node's p, q, s, t, u and v fields with an empty list. The cache is
        // attached before C is assigned.
        if (oldText == null) {
            val substitution = TextAnnotatedStringNode.TextSubstitutionValue(o, text)
            val cache = MultiParagraphLayoutCache(text, p, q, s, t, u, v, emptyList())
            cache.d(n1().j)
            substitution.d = cache
            C = substitution
        } else if (text != oldText.b) {
            oldText.b = text
            oldText.d?.g(
                text,
                p,
                q,
                s,
                t,
                u,
                v,
                emptyList()
            )
        }

        SemanticsModifierNodeKt.a(this)
        LayoutModifierNodeKt.a(this)
        DrawModifierNodeKt.a(this)

        return true
    }

    private fun TextAnnotatedStringNode.invoke(onPositionedChanged: Boolean): Boolean {
        var changed = false
        // Toggle whether the substitution is shown.
        val substitution = C
        // Without a substitution, nothing is invoked and false is returned.
        if (substitution != null) {
            // Callback y sees the substitution before its c flag changes.
            y?.invoke(substitution)
            C?.c = onPositionedChanged
            SemanticsModifierNodeKt.a(this)
            LayoutModifierNodeKt.a(this)
            DrawModifierNodeKt.a(this)
            changed = true
        }
        return changed
    }
}
