/*
 * Supplies the composable content for three unrelated screens from one Function4 class, choosing
 * the body by the `kind` fixed at construction. The three captured values arrive through first,
 * second and third; at call time p2 brings the per-call input (a back stack entry or a list
 * position), p3 the composer and, in the last branch only, p4 the change flags. Kind 0 builds the
 * confirm-number destination with its view model and callbacks. Kind 1 draws one gallery item. Any
 * other kind draws one version-history row. Every branch keeps its callbacks in the composer's
 * remembered slots and rebuilds one only when the inputs it captures change or the slot is still
 * empty on first composition.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModelExtensions
import kotlin.jvm.functions.Function4
import ru.galnelio.core_common.compose.entities.iconTextCaptionEntity
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.caption
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.feature_donation.mvvm.donationRegistration.DonationRegistrationFragment
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberScreen
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberViewModel
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState
import ru.galnelio.feature_gallery.mvvm.PlayableMedia
import ru.galnelio.feature_gallery.mvvm.StaticMedia
import ru.galnelio.feature_gallery.mvvm.model.GalleryState

/**
 * Captured values are stored untyped and only cast inside invoke, so a wrong type for the chosen
 * kind fails with ClassCastException at call time, not at construction.
 */
@Suppress("UNCHECKED_CAST")
class ComposableScreenLambda(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * No branch reads p1; p3 must be a GapComposer in every branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = first as DonationRegistrationFragment
                val composeView = second as ComposeView
                val navController = third as NavHostController
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as GapComposer

                // A missing arguments bundle or missing key becomes an empty string, so the
                // remembered callback below never receives null.
                val confirmationNumber =
                    backStackEntry.arguments?.getString("confirmationNumber")
                        .orEmpty()
                val numberChanged = composer.changed(confirmationNumber)
                // rememberedValue reads the composer's slots by position, so the three remember
                // blocks in this branch must run in the same order on every recomposition or they
                // would read each other's values.
                var onLogoBitmapChanged = composer.rememberedValue()
                // The callback is rebuilt when the confirmation number differs from the last
                // composition or when the slot holds Composer.Empty, which is the case on first
                // composition.
                if (numberChanged || onLogoBitmapChanged === Composer.Empty) {
                    onLogoBitmapChanged = FindLogoOnBitmapChangeListener(confirmationNumber, 19)
                    composer.updateRememberedValue(onLogoBitmapChanged)
                }
                // This callback is handed along with the creation extras to the view model lookup
                // below.
                val creationCallback = onLogoBitmapChanged as Function1<Any?, Any?>

                // Composing this destination where no ViewModelStoreOwner is provided throws
                // instead of continuing without a view model.
                val viewModelStoreOwner = LocalViewModelStoreOwner.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltViewModelKt.a(viewModelStoreOwner, composer)
                // Owners that have a default factory contribute their own default creation extras;
                // any other owner starts from CreationExtras.Empty, and in both cases the creation
                // callback is added.
                val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    HiltViewModelExtensions.a(
                        viewModelStoreOwner.defaultViewModelCreationExtras,
                        creationCallback
                    )
                } else {
                    HiltViewModelExtensions.a(CreationExtras.Empty, creationCallback)
                }
                // The result is cast to ConfirmNumberViewModel, so a store that returns another
                // type throws here.
                val viewModelOnStore = ViewModelKt.a(
                    ConfirmNumberViewModel::class,
                    viewModelStoreOwner,
                    factory,
                    extras,
                    composer
                ) as ConfirmNumberViewModel

                // `or` is not short-circuiting, so both changedInstance checks always run and each
                // records its argument, even when the first already reports a change.
                val focusChanged = composer.changedInstance(fragment) or composer.changedInstance(composeView)
                var onFocusCard = composer.rememberedValue()
                if (focusChanged || onFocusCard === Composer.Empty) {
                    onFocusCard = ConfirmNumberFocusLambda(fragment, composeView, 13)
                    composer.updateRememberedValue(onFocusCard)
                }

                // The back callback is rebuilt only when a different NavHostController instance is
                // passed in.
                val controllerChanged = composer.changedInstance(navController)
                var onBackClick = composer.rememberedValue()
                if (controllerChanged || onBackClick === Composer.Empty) {
                    onBackClick = NavControllerLambda(navController, 0)
                    composer.updateRememberedValue(onBackClick)
                }
                // The flags argument is 0, so the screen receives no change information from this
                // call.
                ConfirmNumberScreen(
                    viewModelOnStore,
                    onFocusCard as Function0<Unit>,
                    onBackClick as Function0<Unit>,
                    composer,
                    0
                )
                return Unit
            }

            1 -> {
                val state = first as GalleryState
                val playableCallback = second as Function2<Any?, Any?, Any?>
                val playableListener = third as Function1<Any?, Any?>
                val position = p2 as Int
                val composer = p3 as GapComposer
                // An empty list draws nothing; a non-empty list still needs position below its
                // size, or the indexing on the next line throws.
                if (state.content.items.isEmpty()) {
                    return Unit
                }
                val item = state.content.items[position]
                // Playable items get PlayableMedia with the current playback state and both
                // captured callbacks; Static items get StaticMedia; any other subtype throws the
                // exception built by ComposeHelpers.invalidBranch.
                when (item) {
                    is GalleryState.Item.Playable -> {
                        composer.i0(535966141)
                        PlayableMedia(
                            SizeKt.c(Modifier, 1.0f),
                            item,
                            state.player.playbackState,
                            playableCallback,
                            playableListener,
                            composer,
                            6
                        )
                        composer.s(false)
                    }

                    is GalleryState.Item.Static -> {
                        composer.i0(535975794)
                        StaticMedia(Modifier, item, composer, 6)
                        composer.s(false)
                    }

                    else -> throw ComposeHelpers.invalidBranch(composer, 535963683, false)
                }
                return Unit
            }

            else -> {
                val state = first as VersionHistoryState
                val callbacks = second as VersionHistoryCallbacks
                val isPopupExpanded = third as MutableState<Boolean>
                val index = p2 as Int
                val composer = p3 as GapComposer
                // Kept as var because the index flag bits are merged into it before use.
                var changed = p4 as Int

                // Record whether the item index changed, then skip the item if nothing did
                if ((changed and 0x30) == 0) {
                    // Worked example: with p4 = 0 the 0x30 bits are clear, so changed becomes 32
                    // if the index differs from the last composition and 16 if it does not; a
                    // caller that already set those bits keeps its value.
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // The second argument is false only when bits 0x80 and 0x10 are set and bit 0x01
                // is clear, e.g. changed = 0x90 gives 0x90 & 0x91 = 144; when Y returns false the
                // row is skipped.
                if (composer.Y(changed and 1, (changed and 0x91) != 144)) {
                    // The index must lie within state.versions.items.
                    val version = state.versions.items[index]
                    // Rows that show a date use 6.dp vertical padding, others 10.dp, so a dated
                    // row's padding is 12, 6, 12, 6 (start, top, end, bottom).
                    val verticalPadding = if (version.showDate) 6.dp else 10.dp
                    // selectedVersionState must be the Content case whenever rows are drawn; any
                    // other case throws ClassCastException here.
                    val isSelected =
                        index == (state.selectedVersionState as VersionHistoryState.SelectedVersionState.Content).index
                    // The date caption appears only on rows with showDate, and the checkmark icon
                    // only on the row whose index equals the selected index.
                    val suffix = if (version.showDate) createPlain(version.date) else null
                    val suffixIcon = if (isSelected) R.drawable.ic_checkmark else null
                    val text = createPlain(version.time)
                    val textStyle = subhead
                    val suffixStyle = caption
                    val textColor = AppTheme.resolveColorScheme(composer).textColor
                    val horizontalPadding = 12.dp
                    val cellPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    // The click callback is rebuilt when callbacks changed or when the index bits
                    // equal 32, e.g. changed = 32 gives 32 & 0x70 = 32 and a new lambda capturing
                    // the new index.
                    val clickChanged = composer.changed(callbacks) or ((changed and 0x70) == 32)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        // The lambda captures the popup's expanded state alongside the callbacks
                        // and index, so a click can act on the popup as well.
                        onClick = IndexedCallbackLambda(callbacks, index, isPopupExpanded, 6)
                        composer.updateRememberedValue(onClick)
                    }
                    iconTextCaptionEntity(
                        Modifier,
                        suffix,
                        suffixIcon,
                        text,
                        textStyle,
                        0L,
                        suffixStyle,
                        0L,
                        textColor,
                        false,
                        cellPadding,
                        null,
                        onClick as Function0<Unit>,
                        composer,
                        6,
                    )
                } else {
                    // Nothing in the row is redrawn; the composer moves past its group and keeps
                    // what was emitted before.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
