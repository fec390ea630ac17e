/*
 * Draws an optional 24dp icon as composable content for a Box, padded 16dp on each side and tinted
 * with the theme's icon colour. When showIcon is false it emits nothing.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.osnova.R

class IconBoxItemContent(val showIcon: Boolean) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        if (showIcon) {
            val modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(24.dp)
            val painter = painterResource(R.drawable.ic_file_type_ico)
            val color = AppTheme.resolveColorScheme().iconTint
            // The null content description leaves the icon without a label for accessibility
            // services.
            Icon(painter, null, modifier, color)
        }
    }
}
