/*
 * Renders content for a bottom sheet and a contextual menu inside a BoxScope, each drawn in a
 * caller-supplied color. Text variants resolve a Text.Resource to a string and copy a theme style
 * with only its color replaced. The image overload of ContextualMenuContent shows a painter at a
 * fixed 24dp size.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.resolveString

@Composable
fun BoxScope.BottomSheetContent(
    resource: Text.Resource,
    color: Color
) {
    // The title is limited to two lines, and any overflow is cut with an ellipsis.
    Text(
        text = resource.resolveString(),
        style = mediumTitle.copy(color = color),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
fun BoxScope.ContextualMenuContent(
    resource: Text.Resource,
    color: Color
) {
    Text(
        text = resource.resolveString(),
        style = subhead.copy(color = color)
    )
}

@Composable
fun BoxScope.ContextualMenuContent(painter: Painter, color: Color) {
    // The tint filter recolors the painter with the given color, and the null content description
    // leaves the image unlabeled for accessibility services.
    Image(
        modifier = Modifier.size(24.dp),
        painter = painter,
        contentDescription = null,
        colorFilter = ColorFilter.tint(color)
    )
}
