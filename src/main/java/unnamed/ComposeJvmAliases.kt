@file:Suppress("unused", "INVISIBLE_REFERENCE")
@file:JvmName("ComposeJvmAliases")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@JvmName("set") fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
@JvmName("set") fun <T> set(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)
@JvmName("reconcile") fun <T> reconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)
@JvmName("getTransparent") fun getTransparent(): Color = Color.Transparent
@JvmName("getUnspecified") fun getUnspecified(): Color = Color.Unspecified
@JvmName("darkColorScheme") fun darkColorScheme(onPrimary: Color, primaryContainer: Color) = androidx.compose.material3.darkColorScheme(onPrimary = onPrimary, primaryContainer = primaryContainer)
@JvmName("lightColorScheme") fun lightColorScheme(onPrimary: Color, primaryContainer: Color) = androidx.compose.material3.lightColorScheme(onPrimary = onPrimary, primaryContainer = primaryContainer)
