/*
 * Renders two unrelated composable bodies behind one three-argument function, picked by mode,
 * which only the two public constructors set. Mode 0 reads an AchievementListScreenState from the
 * first argument. It emits nothing for Idle, a lazy grid for Data or Loading and an icon-and-text
 * column for Empty, and throws for any other value. Mode 1 ignores the first argument and lays out
 * an avatar or placeholder, an animation, a title, an optional description, a price group, an
 * optional content list, a note and a clickable link. Both modes read the composer from the second
 * argument and change flags from the third, and reuse lambdas obtained from T() unless their
 * inputs are flagged.
 */
package unnamed

import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationKt
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.RememberLottieCompositionKt
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.modifier.ClickableNoRippleKt
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.TextStyleKt
import ru.galnelio.feature_achievements.model.AchievementListScreenState
import ru.galnelio.feature_avatar.compose.AnimatedAvatarKt
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_subscriptions_impl.component.PlusContentContainerKt
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceGroupKt
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceGroupState

/**
 * The seven fields are untyped slots whose meaning depends on mode, and invoke casts them back, so
 * a slot holding the wrong type fails with ClassCastException on the first call rather than at
 * construction. The primary constructor is private, so mode is only ever 0 or 1, and any value
 * other than 0 takes the mode 1 path.
 */
class ComposeContentLambda7 private constructor(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val callback: (Any?) -> Unit,
    val fifth: Any?
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds mode 0: the grid cells, padding and two spacings fill first to fourth, onItem goes to
     * callback and columnScope to fifth. Only the Data branch reads onItem, and only the Loading
     * branch reads columnScope.
     */
    constructor(
        gridCells: GridCells.Fixed,
        contentPadding: PaddingValuesImpl,
        firstSpacing: Arrangement.SpacedAligned,
        secondSpacing: Arrangement.SpacedAligned,
        onItem: (Any?) -> Unit,
        columnScope: ColumnScope
    ) : this(0, gridCells, contentPadding, firstSpacing, secondSpacing, onItem, columnScope)

    /**
     * Builds mode 1 with a mapping that differs from the parameter order: contents goes to third,
     * onFooterClick to fourth, onPriceClick to callback and avatar to fifth.
     */
    constructor(
        name: String,
        priceGroupState: PriceGroupState,
        onPriceClick: (Any?) -> Unit,
        contents: ImmutableList<*>,
        onFooterClick: Function0<*>,
        avatar: Avatar?
    ) : this(1, name, priceGroupState, contents, onFooterClick, onPriceClick, avatar)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(t1: Any?, t2: Any?, t3: Any?) {
        // t1 is read only in mode 0, where it must be an AchievementListScreenState; in both modes
        // t2 must be a GapComposer and t3 an Int, or the casts throw.
        when (mode) {
            0 -> {
                val gridCells = first as GridCells.Fixed
                val contentPadding = second as PaddingValuesImpl
                val firstSpacing = third as Arrangement.SpacedAligned
                val secondSpacing = fourth as Arrangement.SpacedAligned
                val columnScope = fifth as ColumnScope
                val state = t1 as AchievementListScreenState
                val composer = t2 as Composer
                var changed = t3 as Int
                // When neither bit of mask 6 is set, one is filled in from g(state): 4 when it
                // returns true, 2 otherwise. The later checks of (changed and 0xe) == 4 read this
                // result, so it must run before shouldCompose and before any branch; for example
                // changed 0 with g true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as GapComposer).g(state)) 4 else 2
                }
                // Worked values: changed 18 (bits 0x10 and 0x2, bit 1 clear) gives false, while 4,
                // 2, 20 or any value with bit 1 set gives true, because the masked result then
                // differs from 18.
                val shouldCompose = (changed and 0x13) != 18
                val gapComposer = composer as GapComposer
                // Restartable body: skipped when nothing changed.
                if (gapComposer.Y(changed and 1, shouldCompose)) {
                    // Every branch opens with i0 and a constant no sibling uses and closes with
                    // s(false); the throwing branch calls neither. Keep that pairing and pick an
                    // unused constant when adding a state.
                    if (state == AchievementListScreenState.Idle) {
                        gapComposer.i0(-1688655783)
                        gapComposer.s(false)
                    } else if (state is AchievementListScreenState.Data) {
                        gapComposer.i0(-1688653233)
                        // The grid content is rebuilt when the state bits equal 4, when
                        // g(callback) is true, or when T() returns Composer.Companion.b; otherwise
                        // the object from T() is used unchanged. Because or does not
                        // short-circuit, g(callback) runs on every pass, even when the state bits
                        // already force a rebuild.
                        val invalid = ((changed and 0xe) == 4) or gapComposer.g(callback)
                        var content = gapComposer.T()
                        if (invalid || content === Composer.Companion.b) {
                            content = StateContentLambda(state, callback, 3)
                            gapComposer.t0(content)
                        }
                        // Data and Loading pass identical layout arguments, so both grids share
                        // cells, padding and spacing and differ only in the content lambda.
                        LazyGridDslKt.a(
                            gridCells, null, null, contentPadding, firstSpacing, secondSpacing, null, false, null,
                            content as (LazyGridScope) -> Unit, gapComposer, 1772544, 918
                        )
                        gapComposer.s(false)
                    } else if (state == AchievementListScreenState.Empty) {
                        gapComposer.i0(-807830624)
                        // The Empty layout is a column holding a 156 by 100 icon given Color.i, a
                        // spacer sized from the 20f value, and a text whose padding call also
                        // takes 20f, styled tiny with the theme's onSurface color.
                        val companion = Modifier.Q
                        val modifier = SizeKt.c(companion, 1.0f)
                        val policy = ColumnKt.a(Arrangement.e, Alignment.Companion.o, gapComposer, 54)
                        val compoundKeyHash = gapComposer.U.hashCode()
                        val localMap = gapComposer.m()
                        val materialized = ComposedModifierKt.c(gapComposer, modifier)
                        val factory = ComposeUiNode.Companion.b
                        gapComposer.m0()
                        // gapComposer.T chooses between l(factory) and w0; this order and the five
                        // Updater calls after it recur in mode 1 with a different policy and
                        // modifier, so a change to one copy should be mirrored in the other.
                        if (gapComposer.T) {
                            gapComposer.l(factory)
                        } else {
                            gapComposer.w0()
                        }
                        Updater.c(gapComposer, policy, ComposeUiNode.Companion.g)
                        Updater.c(gapComposer, localMap, ComposeUiNode.Companion.f)
                        Updater.a(gapComposer, compoundKeyHash, ComposeUiNode.Companion.j)
                        Updater.b(gapComposer, ComposeUiNode.Companion.k)
                        Updater.c(gapComposer, materialized, ComposeUiNode.Companion.d)
                        val iconModifier = SizeKt.m(companion, 156f, 100f)
                        val painter = PainterResources_androidKt.a(2131230907, gapComposer, 0)
                        IconKt.a(painter, null, iconModifier, Color.i, gapComposer, 3512, 0)
                        val spacing = 20f
                        SpacerKt.a(gapComposer, SizeKt.f(companion, spacing))
                        val textModifier = PaddingKt.i(companion, spacing, 0.0f, 2)
                        val text = StringResources_androidKt.b(gapComposer, 2132017193)
                        val style = TextStyleKt.tiny
                        TextKt.c(
                            text, textModifier, AppTheme.colors(gapComposer).onSurface(), 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, style, gapComposer, 48, 0, 131064
                        )
                        gapComposer.s(true)
                        gapComposer.s(false)
                    } else {
                        // Any value that is not Idle, Data, Empty or Loading reaches this throw,
                        // so a new state value needs its own branch before this point.
                        if (state !is AchievementListScreenState.Loading) {
                            throw ComposeErrors.invalidStateError(gapComposer, -1688655333, false)
                        }
                        gapComposer.i0(-1688594645)
                        val stateChanged = (changed and 0xe) == 4
                        // Here g is asked about columnScope instead of the callback, and the
                        // content is built from the state and columnScope, so a changed onItem
                        // never rebuilds the Loading grid content.
                        val invalid = gapComposer.g(columnScope) or stateChanged
                        var content = gapComposer.T()
                        if (invalid || content === Composer.Companion.b) {
                            content = StateContentLambda(state, columnScope, 4)
                            gapComposer.t0(content)
                        }
                        LazyGridDslKt.a(
                            gridCells, null, null, contentPadding, firstSpacing, secondSpacing, null, false, null,
                            content as (LazyGridScope) -> Unit, gapComposer, 1772544, 918
                        )
                        gapComposer.s(false)
                    }
                } else {
                    gapComposer.b0()
                }
            }
            else -> {
                // Mode 1 has no state argument and skips the flag computation of mode 0, so
                // shouldCompose depends only on the caller's bits: changed 16 gives false, while
                // 0, 1 or 17 give true.
                val name = first as String
                val priceGroupState = second as PriceGroupState
                val contents = third as ImmutableList<*>
                val onFooterClick = fourth as Function0<*>
                val avatar = fifth as Avatar?
                val composer = t2 as Composer
                val changed = t3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val gapComposer = composer as GapComposer
                if (gapComposer.Y(changed and 1, shouldCompose)) {
                    val companion = Modifier.Q
                    val policy = BoxKt.d(Alignment.Companion.j, false)
                    val compoundKeyHash = gapComposer.U.hashCode()
                    val localMap = gapComposer.m()
                    val materialized = ComposedModifierKt.c(gapComposer, companion)
                    val factory = ComposeUiNode.Companion.b
                    gapComposer.m0()
                    if (gapComposer.T) {
                        gapComposer.l(factory)
                    } else {
                        gapComposer.w0()
                    }
                    Updater.c(gapComposer, policy, ComposeUiNode.Companion.g)
                    Updater.c(gapComposer, localMap, ComposeUiNode.Companion.f)
                    Updater.a(gapComposer, compoundKeyHash, ComposeUiNode.Companion.j)
                    Updater.b(gapComposer, ComposeUiNode.Companion.k)
                    Updater.c(gapComposer, materialized, ComposeUiNode.Companion.d)
                    // avatar is tested twice with separate branch constants, and for any value
                    // exactly one test emits content: AnimatedAvatar when it is non-null, and a
                    // box through the same SizeKt.l(companion, 90f) call when it is null.
                    if (avatar == null) {
                        gapComposer.i0(-357704006)
                        gapComposer.s(false)
                    } else {
                        gapComposer.i0(-357704005)
                        AnimatedAvatarKt.AnimatedAvatar(SizeKt.l(companion, 90f), avatar, gapComposer, 6)
                        gapComposer.s(false)
                    }
                    // Without an avatar an empty box of the same size keeps the layout.
                    if (avatar == null) {
                        gapComposer.i0(2066676577)
                        BoxKt.a(SizeKt.l(companion, 90f), gapComposer, 6)
                        gapComposer.s(false)
                    } else {
                        gapComposer.i0(2066670811)
                        gapComposer.s(false)
                    }
                    // The composition is loaded from a raw resource; its value is cast to a
                    // nullable LottieComposition and passed on even while it is null.
                    val compositionResult = RememberLottieCompositionKt.c(
                        LottieCompositionSpec.RawRes(2131951624),
                        gapComposer
                    )
                    val animationSize = SizeKt.l(companion, 48f)
                    // The 8f value is used four times: as both offset arguments of the animation,
                    // as the title's padding argument and as the size of the spacer before the
                    // price group.
                    val offset = 8f
                    val animationModifier = OffsetKt.b(animationSize, offset, offset)
                    LottieAnimationKt.a(
                        compositionResult.value as LottieComposition?, animationModifier, null, gapComposer, 1572912, 0,
                        4194236
                    )
                    gapComposer.s(true)
                    val titleModifier = PaddingKt.k(companion, 0.0f, offset, 0.0f, 0.0f, 13)
                    TextKt.c(
                        StringResources_androidKt.b(gapComposer, 2132018241), titleModifier, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        TextStyle.a(
                            TextStyleKt.mediumTitle, ThemeColorHelper.titleColor(AppTheme, gapComposer), 0L, null, null,
                            0L, 0, 0L, null, null, 16777214
                        ),
                        gapComposer, 48, 0, 131068
                    )
                    // An empty name skips the whole description, suffix included, so only the 8f
                    // spacer separates the title from the price group. Any non-empty name is
                    // shown, even one made of spaces.
                    if (name.length > 0) {
                        gapComposer.i0(1246333772)
                        val suffix = StringResources_androidKt.b(gapComposer, 2132018240)
                        val builder = AnnotatedString.Builder(null as Any?)
                        // The name is shown in bold, followed by the plain suffix.
                        val boldIndex = builder.pushStyle(
                            SpanStyle(
                                0L, 0L, FontWeight.g, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                65531
                            )
                        )
                        // pop sits in finally, so the bold span is closed before the space and
                        // suffix are appended. Example: name "Ann" and suffix S give "Ann S", with
                        // bold covering only the first three characters.
                        try {
                            builder.append(name)
                        } finally {
                            builder.pop(boldIndex)
                        }
                        builder.append(" ")
                        builder.append(suffix)
                        val annotated = builder.toAnnotatedString()
                        val descriptionModifier = PaddingKt.k(companion, 0.0f, 11f, 0.0f, 0.0f, 13)
                        val textAlign = TextAlign.e
                        val descriptionStyle = TextStyle.a(
                            TextStyleKt.tiny, AppTheme.colors(gapComposer).textSecondary(), 0L, null, null, 0L, 0, 0L,
                            null, null, 16777214
                        )
                        TextKt.d(
                            annotated, descriptionModifier, 0L, 0L, 0L, TextAlign(textAlign), 0L, 0, false, 0, 0, null,
                            null, descriptionStyle, gapComposer, 48, 0, 261116
                        )
                        gapComposer.s(false)
                    } else {
                        gapComposer.i0(1246917099)
                        gapComposer.s(false)
                    }
                    SpacerKt.a(gapComposer, SizeKt.f(companion, offset))
                    val inset = 16f
                    val shape = RoundedCornerShapeKt.a(inset)
                    // The 16f inset serves both as the corner radius of shape and as the padding
                    // argument, and the same shape object goes to ClipKt.a and BorderKt.a with a
                    // 1f width. callback, which holds onPriceClick from the constructor, is passed
                    // to PriceGroup.
                    PriceGroupKt.PriceGroup(
                        BorderKt.a(
                            ClipKt.a(PaddingKt.k(companion, 0.0f, inset, 0.0f, 0.0f, 13), shape), 1f,
                            ColorResources_androidKt.a(gapComposer, 2131100875), shape
                        ),
                        priceGroupState, callback, gapComposer, 384
                    )
                    // With no items, neither the container nor its ListContentLambda is emitted,
                    // so the note follows the price group directly.
                    if (!contents.items.isEmpty()) {
                        gapComposer.i0(1247526063)
                        PlusContentContainerKt.PlusContentContainer(
                            PaddingKt.k(companion, 0.0f, inset, 0.0f, 0.0f, 13),
                            ComposableLambdaKt.b(-1970862871, ListContentLambda(0, contents), gapComposer),
                            gapComposer, 54
                        )
                        gapComposer.s(false)
                    } else {
                        gapComposer.i0(1247983499)
                        gapComposer.s(false)
                    }
                    val noteModifier = PaddingKt.k(companion, inset, 10f, inset, 0.0f, 8)
                    val note = StringResources_androidKt.b(gapComposer, 2132018254)
                    val textAlign = TextAlign.e
                    val captionStyle = TextStyleKt.caption
                    // Note and link share the caption style and TextAlign.e and differ only in
                    // color: textTertiary for the note, textLink for the link.
                    val noteStyle = TextStyle.a(
                        captionStyle, AppTheme.colors(gapComposer).textTertiary(), 0L, null, null, 0L, 0, 0L, null,
                        null, 16777214
                    )
                    TextKt.c(
                        note, noteModifier, 0L, 0L, null, null, 0L, null, TextAlign(textAlign), 0L, 0, false, 0, 0,
                        noteStyle, gapComposer, 0, 0, 130044
                    )
                    val linkPadding = PaddingKt.k(companion, inset, 0.0f, inset, 33f, 2)
                    // The click lambda is rebuilt only when g(onFooterClick) is true or T()
                    // returns Composer.Companion.b; otherwise the object from T() is reused.
                    // ActionLambda(5, onFooterClick) wraps the footer action and goes to
                    // noRippleClickable along with the link's padding modifier.
                    val invalid = gapComposer.g(onFooterClick)
                    var onClick = gapComposer.T()
                    if (invalid || onClick === Composer.Companion.b) {
                        onClick = ActionLambda(5, onFooterClick)
                        gapComposer.t0(onClick)
                    }
                    val linkModifier = ClickableNoRippleKt.noRippleClickable(linkPadding, false, onClick as () -> Unit, 7)
                    val link = StringResources_androidKt.b(gapComposer, 2132018255)
                    val linkStyle = TextStyle.a(
                        captionStyle, AppTheme.colors(gapComposer).textLink(), 0L, null, null, 0L, 0, 0L, null, null,
                        16777214
                    )
                    TextKt.c(
                        link, linkModifier, 0L, 0L, null, null, 0L, null, TextAlign(textAlign), 0L, 0, false, 0, 0,
                        linkStyle, gapComposer, 0, 0, 130044
                    )
                } else {
                    gapComposer.b0()
                }
            }
        }
    }
}
