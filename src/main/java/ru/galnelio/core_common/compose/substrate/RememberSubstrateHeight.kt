/*
 * Works out a display height for a substrate, in the same dp units as screenWidthDp. Empty always
 * gets 50. Sized substrates keep their aspect ratio across the screen width minus 32, capped at
 * 480.
 */
package ru.galnelio.core_common.compose.substrate

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.galnelio.core_utils.types.ktx.toPair

@Composable
fun rememberSubstrateHeight(
    configuration: Configuration,
    substrate: Substrate
): Int {
    val sizes = when (substrate) {
        is Substrate.Empty -> return 50
        is Substrate.Sizable -> substrate.width to substrate.height
        is Substrate.SizableColorful -> substrate.width to substrate.height
    }

    val width = sizes.first.toInt()
    val height = sizes.second.toInt()

    // используются вычисления с константами, чтобы не учитывать
    // их между рекомпозициями
    return remember(height, width) {
        val viewWidth = (configuration.screenWidthDp - 32).toFloat()
        val viewHeight = height.toFloat()
        val shrinkKoef = viewHeight / width

        // Example: a 1000×500 substrate on a 392dp screen gives viewWidth 360 and shrinkKoef 0.5,
        // so the height is 180. Any ratio above 480/360, about 1.33, returns 480.
        return@remember when {
            shrinkKoef > 480 / viewWidth -> 480 // максимальная высота для отображения
            else -> (shrinkKoef * viewWidth).toInt()
        }
    }
}
