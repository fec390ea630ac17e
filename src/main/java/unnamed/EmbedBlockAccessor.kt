/*
 * Exposes one of three EmbedBlockView operations as a no-argument function chosen by mode: 0
 * returns embedData, 1 returns blockData, and any other mode hides the adult overlay and returns
 * Unit.
 */
package unnamed

import android.view.View
import kotlin.jvm.functions.Function0
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.view.widget.blocks.EmbedBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData

class EmbedBlockAccessor(val target: EmbedBlockView, val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val target = target
        return when (mode) {
            0 -> target.embedData
            1 -> target.blockData as BlockData<*>
            else -> {
                // Reveal the adult content and stop blurring it for the current subsite
                val adultView: View = target.binding.adultView
                adultView.visibility = View.GONE
                // Throws ClassCastException if auth is not an AuthImpl. A null subsite leaves only
                // the overlay hidden.
                val subsite: DBSubsite? = (target.auth as AuthImpl).getSubsite()
                subsite?.setBlurNsfw(false)
                Unit
            }
        }
    }
}
