/*
 * Dispatches on a fixed mode number to render one of seven pieces of Compose UI through the
 * composer passed as the third call argument. Each instance stores first and second, whose types
 * depend on mode. invoke casts them, along with the call arguments p1 and p2, before emitting
 * content. Modes 2 to 5 build a content object, then run it inside DialogLifecycle,
 * rememberViewModelStoreOwner or BottomSheetLifecycle, using p1 and p2 cast as ViewGroup and
 * ComposeView. The private composeContent helper lets each branch call composable functions from
 * this plain function object.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import ru.galnelio.core_common.compose.loadFileImage
import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.core_common.compose.bottomSheet.composeWrapper.BottomSheetLifecycle
import ru.galnelio.core_common.compose.composeScopedViewModel.rememberViewModelStoreOwner
import ru.galnelio.core_common.compose.dialog.composeWrapper.DialogLifecycle
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramState
import ru.galnelio.osnova.mvvm.companies.CompaniesViewModel
import ru.galnelio.osnova.mvvm.companies.component.CategoryChipsRow
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccess
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccessCallbacks
import ru.galnelio.osnova.mvvm.gif.model.GifBottomSheetCallbacks
import ru.galnelio.osnova.mvvm.gif.model.GifSettings

/**
 * first and second are read only through casts in invoke, so mode fixes their expected types, and
 * a mismatch throws ClassCastException at render time.
 */
class ComposeContentRenderer(
    val first: Any?,
    val second: Any?,
    val mode: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p3 must be the active Composer and p4 is never read; every inner composable call
        // receives 0 as its flags.
        val composer = p3 as Composer
        when (mode) {
            0 -> {
                val state = first as CompaniesViewModel.UiState
                @Suppress("UNCHECKED_CAST")
                val onCategoryClick = second as (Any?) -> Any?
                composer.composeContent {
                    // state is cast to UiState.Success, so mode 0 works only for that state and
                    // any other UiState throws. The click handler is remembered keyed on
                    // onCategoryClick, so a new lambda rebuilds it while the same one is reused
                    // across recompositions.
                    CategoryChipsRow(
                        Modifier.background(AppTheme.colors.background, RectangleShape),
                        (state as CompaniesViewModel.UiState.Success).categories,
                        remember(onCategoryClick) { CategoryClickHandler(onCategoryClick, 0) }
                    )
                }
            }
            1 -> {
                val modifier = first as Modifier
                val images = second as ImmutableList<*>
                // p2 is a position in images and must lie within images.items, and that element
                // must be a FileSourceStable; for example, index 2 loads the third image's source.
                val index = p2 as Int
                composer.composeContent {
                    loadFileImage(
                        modifier,
                        (images.items[index] as FileSourceStable).source,
                        contentScale = ContentScale.c
                    )
                }
            }
            2 -> {
                val access = first as CommentAccess
                val callbacks = second as CommentAccessCallbacks
                val parent = p1 as ViewGroup
                val composeView = p2 as ComposeView
                // The content object is created on every invoke, outside composition, with the
                // constant 14, and is only then handed to DialogLifecycle.
                val content = CommentAccessContent(access, callbacks, 14)
                composer.composeContent {
                    DialogLifecycle(parent, composeView) { content.invoke(currentComposer, 0) }
                }
            }
            3 -> {
                val settings = first as GifSettings
                val callbacks = second as GifBottomSheetCallbacks
                val parent = p1 as ViewGroup
                val composeView = p2 as ComposeView
                // Unlike modes 2, 4 and 5, parent and composeView go into the content object
                // itself here, and only composeView is passed to rememberViewModelStoreOwner.
                val content = GifBottomSheetContent(parent, composeView, settings, callbacks, 13)
                composer.composeContent {
                    rememberViewModelStoreOwner(composeView) { content.invoke(currentComposer, 0) }
                }
            }
            4 -> {
                val state = first as PostSourceTelegramState
                val onAction = second as Function1<*, *>
                val parent = p1 as ViewGroup
                val composeView = p2 as ComposeView
                // Modes 4 and 5 both use BottomSheetContent and BottomSheetLifecycle and differ
                // only in the state and callback types and the trailing constant, 1 or 2.
                val content = BottomSheetContent(state, onAction, 1)
                composer.composeContent {
                    BottomSheetLifecycle(parent, composeView) { content.invoke(currentComposer, 0) }
                }
            }
            5 -> {
                val state = first as ShareBottomSheetState
                val callbacks = second as ShareBottomSheetCallbacks
                val parent = p1 as ViewGroup
                val composeView = p2 as ComposeView
                val content = BottomSheetContent(state, callbacks, 2)
                composer.composeContent {
                    BottomSheetLifecycle(parent, composeView) { content.invoke(currentComposer, 0) }
                }
            }
            else -> {
                // This is the fallback for every mode outside 0 to 5; p2 carries the
                // selected-version state, and second is a MutableState handed to the click
                // handler.
                val state = first as VersionHistoryState
                val versionsShown = second as MutableState<*>
                val selectedVersion = p2 as VersionHistoryState.SelectedVersionState
                composer.composeContent {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.f) {
                        when (selectedVersion) {
                            // Loading shows a full-size loader, while Content shows its version's
                            // date and time as tappable text.
                            VersionHistoryState.SelectedVersionState.Loading -> FillParentLoader()
                            is VersionHistoryState.SelectedVersionState.Content -> {
                                // selectedVersion.index indexes state.versions.items; for example,
                                // index 0 shows the first version's date and time separated by a
                                // space.
                                val version = state.versions.items[selectedVersion.index] as VersionHistoryState.Version
                                // remember has no key, so the handler built with versionsShown on
                                // first composition stays in place even if a different
                                // MutableState arrives later.
                                val onClick = remember { VersionClickHandler(versionsShown, 6) }
                                Text(
                                    "${version.date} ${version.time}",
                                    Modifier.noRippleClickable(onClick = onClick),
                                    style = smallTitle.copy(color = AppTheme.colors.textPrimary)
                                )
                            }
                        }
                    }
                }
            }
        }
        // Always returns Unit, because the UI is emitted through the composer rather than
        // returned.
        return Unit
    }

    // Runs composable content with the composer handed in from outside a composable scope.
    @Suppress("UNCHECKED_CAST")
    private fun Composer.composeContent(content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(this, 0)
    }
}
