package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme

/**
 * Inline content of a title: the end icon, drawn 4 dp after the text in the primary icon colour.
 * The incoming String is the placeholder id and is not shown.
 */
class TitleEndIconContent(
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        (endIcon as Function3<Any?, Composer, Int, Unit>).invoke(p1, p2 as Composer, p3 as Int)
        return Unit
    }

    private val endIcon: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(2131231647),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp),
            tint = AppTheme.resolveColorScheme().icon,
        )
    }
}
