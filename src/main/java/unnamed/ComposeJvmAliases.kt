/*
 * Top-level wrappers, compiled into the class ComposeJvmAliases, that turn Compose extension
 * functions, value-class signatures and default-argument composables into plain static calls Java
 * can make. Each wrapper forwards straight to one library call and adds no logic. The
 * INVISIBLE_REFERENCE suppression allows references to declarations that would otherwise not be
 * visible from this module.
 */
@file:Suppress("unused", "INVISIBLE_REFERENCE")
@file:JvmName("ComposeJvmAliases")

package unnamed

import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Generic overload: Java passes the value boxed, and Updater.set runs block on the current node
 * with it on insertion or when the value differs from the one remembered.
 */
@JvmName("set") fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
/**
 * Int overload, so an int binds here without boxing. Sharing the name set works because the two
 * JVM signatures differ.
 */
@JvmName("set") fun <T> set(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)
/**
 * Unlike set, reconcile applies block to the node on every recomposition, not only when a value
 * changes.
 */
@JvmName("reconcile") fun <T> reconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)
/**
 * Color is a value class, so Java receives these colours as their packed long form.
 */
@JvmName("getTransparent") fun getTransparent(): Color = Color.Transparent
@JvmName("getUnspecified") fun getUnspecified(): Color = Color.Unspecified
/**
 * Only onPrimary and primaryContainer are set. Every other slot keeps the Material 3 dark default,
 * and the light variant below does the same with light defaults.
 */
@JvmName("darkColorScheme") fun darkColorScheme(onPrimary: Color, primaryContainer: Color) = androidx.compose.material3.darkColorScheme(onPrimary = onPrimary, primaryContainer = primaryContainer)
@JvmName("lightColorScheme") fun lightColorScheme(onPrimary: Color, primaryContainer: Color) = androidx.compose.material3.lightColorScheme(onPrimary = onPrimary, primaryContainer = primaryContainer)
/**
 * Dp arrives from Java as a raw float. The JvmName replaces the mangled name Kotlin gives
 * functions with value-class parameters, so the three padding overloads differ only by float
 * count.
 */
@JvmName("padding") fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp) = modifier.padding(horizontal, vertical)
@JvmName("padding") fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp) = modifier.padding(start, top, end, bottom)
/**
 * Only onClick is supplied, so clickable keeps its default enabled state, label, role and
 * indication.
 */
@JvmName("clickable") fun clickable(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)
/**
 * As a composable, it is called from Java with a Composer and changed flags appended after these
 * arguments.
 */
@Composable @JvmName("HorizontalDivider") fun HorizontalDivider(modifier: Modifier, thickness: Dp, color: Color) = androidx.compose.material3.HorizontalDivider(modifier, thickness, color)
@JvmName("size") fun size(modifier: Modifier, size: Dp) = modifier.size(size)
@JvmName("size") fun size(modifier: Modifier, width: Dp, height: Dp) = modifier.size(width, height)
@JvmName("height") fun height(modifier: Modifier, height: Dp) = modifier.height(height)
@JvmName("width") fun width(modifier: Modifier, width: Dp) = modifier.width(width)
@JvmName("padding") fun padding(modifier: Modifier, all: Dp) = modifier.padding(all)
/**
 * The same radius is applied to all four corners.
 */
@JvmName("RoundedCornerShape") fun RoundedCornerShape(size: Dp) = androidx.compose.foundation.shape.RoundedCornerShape(size)
@JvmName("copy") fun copy(style: TextStyle, color: Color) = style.copy(color = color)
/**
 * From Java, the two defaulted parameters are handled by a default-mask argument after the
 * Composer, not by overloads.
 */
@Composable @JvmName("Icon") fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) = androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)
/**
 * Arguments are forwarded by position in material3 Text order. Swapping same-typed neighbours such
 * as fontSize and letterSpacing would still compile.
 */
@Composable @JvmName("Text") fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, autoSize: TextAutoSize? = null, fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current) = androidx.compose.material3.Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
/**
 * The restart lambdas in this code call RecomposeScopeImplKt.updateChangedFlags directly. This
 * wrapper reaches the same function.
 */
@JvmName("updateChangedFlags") fun updateChangedFlags(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
/**
 * Paints color inside shape behind the content.
 */
@JvmName("background") fun background(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
