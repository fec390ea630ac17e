/*
 * Maps one input to a result chosen by type: types 0 and 1 build subsite markdown from an Author's
 * id and title, and any other type passes a Modifier to ClickableKt.d.
 */
package unnamed

import androidx.compose.foundation.ClickableKt
import androidx.compose.ui.Modifier
import ru.galnelio.osnova.sdk.model.messenger.Author
import ru.galnelio.osnova.sdk.model.messenger.Message

class AuthorLinkMapper(
    val asLink: Boolean,
    val type: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any) : Any? {
        return when (type) {
            // asLink is passed through unchanged in every branch.
            0 -> Message.getMarkdownForSubsite((p1 as Author).id, p1.title, asLink)
            1 -> Message.getMarkdownForSubsite((p1 as Author).id, p1.title, asLink)
            else -> ClickableKt.d(14, p1 as Modifier, null, BlogListAdapterFactory(14), asLink)
        }
    }

}
