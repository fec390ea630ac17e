package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnPlacedModifierKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.core_common.compose.FillParentTextPlaceholder
import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheetHandleItem
import ru.galnelio.core_common.compose.modifier.PlacementOffsetAnimator
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceSkeleton

/**
 * Composable bodies selected by variant. p2 is always a GapComposer and p3 the Int change flags.
 * Variants 10 and 11 return a Modifier and every other variant returns Unit. Any variant outside 0
 * to 11 takes the String branch.
 */
class ComposableContentSwitch(
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                p1 as ColumnScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // 0x11 keeps bits 0 and 4, so 16 means bit 4 is set with bit 0 clear. That is the
                // one case where the second argument to Y is false.
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Q
                    val f = 4f
                    PriceSkeleton(6, 0, composer, PaddingKt.i(companion, 0f, f, 1))
                    DividerKt.b(
                        PaddingKt.k(companion, 55f, 0f, 0f, 0f, 14), 1f,
                        ColorResources_androidKt.a(composer, 2131100930), composer, 54, 0
                    )
                    PriceSkeleton(6, 0, composer, PaddingKt.i(companion, 0f, f, 1))
                } else {
                    composer.b0()
                }
                return Unit
            }

            1 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    SimpleBottomSheetHandleItem(null, 0L, composer, 0)
                } else {
                    composer.b0()
                }
                return Unit
            }

            2 -> {
                val painter = p1 as Painter
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // When bits 1 and 2 of changed are both clear, the painter's flag is worked out
                // here: 4 when the check returns true, 2 otherwise. Bit 3 decides whether that
                // check uses g or i.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.g(painter) else composer.i(painter)) 4 else 2
                }
                // 0x13 adds bit 1 to the earlier mask, so 18 means bits 4 and 1 are set with bit 0
                // clear. Only a painter flagged 2 can make this argument false.
                if (composer.Y(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = SizeKt.l(PaddingKt.k(Modifier.Q, 0f, 1f, 0f, 0f, 13), 20f)
                    val tint = Color.i
                    // Bits 1 to 3 of changed, which hold the painter's flag, are passed on
                    // together with the fixed 0xd88.
                    IconKt.a(painter, null, modifier, tint, composer, 0xd88 or (changed and 0xe), 0)
                } else {
                    composer.b0()
                }
                return Unit
            }

            3 -> {
                p1 as ColumnScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (!composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    composer.b0()
                }
                return Unit
            }

            4, 6, 5 -> {
                p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (!composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    composer.b0()
                }
                return Unit
            }

            7 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as GapComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // This derives the flag the same way as variant 2, but always through g.
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.Y(changed and 1, (changed and 0x13) != 18)) {
                    FillParentTextPlaceholder(
                        LazyItemScope.b(scope, Modifier.Q), Text.Resource(2132017742),
                        composer, 0
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }

            8 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as GapComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.Y(changed and 1, (changed and 0x13) != 18)) {
                    FillParentTextPlaceholder(
                        LazyItemScope.b(scope, Modifier.Q), Text.Resource(2132017452),
                        composer, 0
                    )
                } else {
                    composer.b0()
                }
                return Unit
            }

            9 -> {
                p1 as LazyItemScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    FillParentLoader(0, 1, composer, null)
                } else {
                    composer.b0()
                }
                return Unit
            }

            10 -> {
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                p3 as Int
                // Every path after i0 reaches s(false) before it returns, so an early return would
                // leave the two unmatched.
                composer.i0(329461125)
                val localDensity = CompositionLocalsKt.h
                val topInsets = WindowInsetsHolder.Companion.b(composer).g
                val topInset = (composer.k(localDensity) as Density).j0(topInsets.e().b)
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val density = composer.k(localDensity) as Density
                val bottomInsets = WindowInsetsHolder.Companion.b(composer).g
                val bottomInset = (composer.k(localDensity) as Density).j0(bottomInsets.e().d)
                val dimension = density.m0(context.resources.getDimension(2131166268))
                // Bottom padding is the bottom inset minus the dimension, never below zero
                val zero = Dp(0f)
                // For example, a bottom inset of 48 with a dimension of 56 gives -8, so the
                // padding is 0. A bottom inset of 80 gives 24.
                val remaining = Dp(bottomInset - dimension)
                val result = PaddingKt.k(
                    modifier, 0f, topInset, 0f,
                    (if (zero.compareTo(remaining) < 0) remaining else zero).a, 5
                )
                composer.s(false)
                return result
            }

            11 -> {
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                p3 as Int
                composer.i0(166851977)
                val empty = Composer.Companion.b
                // Each value below is created and stored only when its read returns the empty
                // marker. The reads must stay unconditional and in this order, so that each one
                // meets the value stored for it.
                var scopeValue = composer.T()
                if (scopeValue === empty) {
                    scopeValue = EffectsKt.i(EmptyCoroutineContext, composer)
                    composer.t0(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                var offsetValue = composer.T()
                if (offsetValue === empty) {
                    offsetValue = SnapshotStateKt.f(IntOffset(0L))
                    composer.t0(offsetValue)
                }
                val placementOffset = offsetValue as MutableState<Any?>
                var animationValue = composer.T()
                if (animationValue === empty) {
                    animationValue = SnapshotStateKt.f(null)
                    composer.t0(animationValue)
                }
                val offsetAnimation = animationValue as MutableState<Any?>
                var onPlaced = composer.T()
                if (onPlaced === empty) {
                    // onPlaced is built once around placementOffset. Because that state is also
                    // created once, the callback and the offset block always share the same
                    // instance.
                    onPlaced = MutableStateCallbacks(placementOffset, 6)
                    composer.t0(onPlaced)
                }
                val placedModifier =
                    OnPlacedModifierKt.a(modifier, onPlaced as Function1<LayoutCoordinates, Unit>)
                val scopeChanged = composer.i(coroutineScope)
                var offsetBlock = composer.T()
                // Unlike the values above, the offset block is also rebuilt whenever the coroutine
                // scope changes. This way it never keeps an earlier scope.
                if (scopeChanged || offsetBlock === empty) {
                    offsetBlock = PlacementOffsetAnimator(coroutineScope, offsetAnimation, placementOffset)
                    composer.t0(offsetBlock)
                }
                val result = OffsetKt.a(placedModifier, offsetBlock as Function1<Density, IntOffset>)
                composer.s(false)
                return result
            }

            else -> {
                p1 as String
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = PaddingKt.k(Modifier.Q, 4f, 0f, 0f, 0f, 14)
                    val painter = PainterResources_androidKt.a(2131231647, composer, 0)
                    val tint = AppTheme.colors(composer).icon().primary()
                    IconKt.a(painter, null, modifier, tint, composer, 392, 0)
                } else {
                    composer.b0()
                }
                return Unit
            }
        }
    }
}
