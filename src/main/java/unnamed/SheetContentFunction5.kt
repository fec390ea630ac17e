/*
 * Three composable sheet-content lambdas, chosen by caseIndex. Each receives a sheet state, a
 * gestures flag, a dismiss callback, the composer and a changed bitmask, and casts the captured
 * primary and secondary fields to its own types. Every case first folds its three arguments into
 * the mask. It then either emits its bottom sheet when composer.Y returns true, or calls b0. Case
 * 0 also obtains a GifViewModel from the current view model store owner and shows the GIF sheet
 * with the captured settings and callbacks. Case 1 shows the Telegram source sheet with a state
 * and a URL callback, and the last case shows the share sheet.
 */
package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.runtime.GapComposer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function5

import ru.galnelio.feature_post_menus.shareBottomSheet.ShareBottomSheetKt
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramBottomSheetKt
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramState
import ru.galnelio.osnova.mvvm.gif.GifBottomSheetKt
import ru.galnelio.osnova.mvvm.gif.GifViewModel
import ru.galnelio.osnova.mvvm.gif.model.GifBottomSheetCallbacks
import ru.galnelio.osnova.mvvm.gif.model.GifSettings

class SheetContentFunction5(val primary: Any?, val secondary: Any?, val caseIndex: Int) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
    ): Any? {
        return when (caseIndex) {
            0 -> {
                val config = primary as GifSettings
                val callbacks = secondary as GifBottomSheetCallbacks
                val sheetState = p1 as SheetState
                val sheetGesturesEnabled = p2 as Boolean
                val onDismiss = p3 as Function0<Unit>
                val composer = p4 as GapComposer
                val changed = p5 as Int
                var il = changed
                // Each argument owns a slot in the mask: sheetState uses bits 1–2 (6),
                // sheetGesturesEnabled bits 4–5 (48), and onDismiss bits 7–8 (384). A slot is
                // filled only when the caller left it zero. It gets 4, 32 or 256 when the
                // composer's g, h or i returns true, and 2, 16 or 128 otherwise.
                il = if (changed and 6 == 0) {
                    val by = if (composer.g(sheetState))
                        4
                    else
                        2
                    changed or by
                } else changed
                if (changed and 48 == 0) {
                    val by = if (composer.h(sheetGesturesEnabled))
                        32
                    else
                        16
                    il = il or by
                }
                if (changed and 384 == 0) {
                    val by = if (composer.i(onDismiss))
                        256
                    else
                        128
                    il = il or by
                }
                // Masking with 1171 keeps bits 0, 1, 4, 7 and 10. The result equals 1170 only when
                // bit 0 is clear, bit 10 is set, and every slot holds 2, 16 and 128. For example,
                // il = 2|16|128|1024 gives false as Y's second argument. A slot holding 4 instead
                // of 2 clears bit 1 in the masked value, which makes it true.
                if (composer.Y(il and 1, il and 1171 != 1170)) {
                    val viewModelStoreOwner = LocalViewModelStoreOwner.a(composer)
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
                        viewModelStoreOwner.defaultViewModelCreationExtras
                    else
                        CreationExtras.Empty
                    val viewModel = ViewModelKt.a(GifViewModel::class, viewModelStoreOwner, null, extras, composer) as GifViewModel
                    // Shifting by 12 and masking with 4186112 (bits 13–21) moves the three
                    // argument slots from bits 1–9 to the positions of the fifth to seventh
                    // arguments: sheetState, sheetGesturesEnabled and onDismiss. The view model,
                    // config and callbacks get no change bits.
                    GifBottomSheetKt.b(null, viewModel, config, callbacks, sheetState, sheetGesturesEnabled, onDismiss, composer, il shl 12 and 4186112)
                } else {
                    composer.b0()
                }
                Unit
            }
            1 -> {
                val state = primary as PostSourceTelegramState
                val openUrl = secondary as Function1<String, Unit>
                val sheetState = p1 as SheetState
                val sheetGesturesEnabled = p2 as Boolean
                val onDismiss = p3 as Function0<Unit>
                val composer = p4 as GapComposer
                val changed = p5 as Int
                var il = changed
                il = if (changed and 6 == 0) {
                    val by = if (composer.g(sheetState))
                        4
                    else
                        2
                    changed or by
                } else changed
                if (changed and 48 == 0) {
                    val by = if (composer.h(sheetGesturesEnabled))
                        32
                    else
                        16
                    il = il or by
                }
                if (changed and 384 == 0) {
                    val by = if (composer.i(onDismiss))
                        256
                    else
                        128
                    il = il or by
                }
                if (composer.Y(il and 1, il and 1171 != 1170)) {
                    // The shl 3 with mask 1008 moves the sheetState and gestures slots from bits
                    // 1–6 to bits 4–9, the second and third arguments. The shl 9 with mask 458752
                    // moves the onDismiss slot from bits 7–9 to bits 16–18, the sixth argument.
                    // state and openUrl get no change bits.
                    PostSourceTelegramBottomSheetKt.a(null, sheetState, sheetGesturesEnabled, state, openUrl, onDismiss, composer, il shl 3 and 1008 or (il shl 9 and 458752))
                } else {
                    composer.b0()
                }
                Unit
            }
            else -> {
                val state = primary as ShareBottomSheetState
                val callbacks = secondary as ShareBottomSheetCallbacks
                val sheetState = p1 as SheetState
                val sheetGesturesEnabled = p2 as Boolean
                val onDismiss = p3 as Function0<Unit>
                val composer = p4 as GapComposer
                val changed = p5 as Int
                var il = changed
                il = if (changed and 6 == 0) {
                    val by = if (composer.g(sheetState))
                        4
                    else
                        2
                    changed or by
                } else changed
                if (changed and 48 == 0) {
                    val by = if (composer.h(sheetGesturesEnabled))
                        32
                    else
                        16
                    il = il or by
                }
                if (changed and 384 == 0) {
                    val by = if (composer.i(onDismiss))
                        256
                    else
                        128
                    il = il or by
                }
                if (composer.Y(il and 1, il and 1171 != 1170)) {
                    // Same mask mapping as the Telegram case: state and callbacks sit in the
                    // fourth and fifth argument positions and receive no change bits.
                    ShareBottomSheetKt.a(null, sheetState, sheetGesturesEnabled, state, callbacks, onDismiss, composer, il shl 3 and 1008 or (il shl 9 and 458752))
                } else {
                    composer.b0()
                }
                Unit
            }
        }
    }
}
