/*
 * Supplies the body of a navigation route as a content function that takes the animation scope,
 * the back-stack entry and the composer, and builds one of three screens. Each branch gets its
 * view model from the current LocalViewModelStoreOwner through a Hilt factory. It then keeps its
 * navigation callbacks in composer slots, keyed on the NavHostController instance, and passes them
 * to the screen composable. The editor and topic-chooser branches read ids from the entry and pass
 * a remembered creation callback in the CreationExtras, so the view model is built with those ids.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlin.jvm.functions.Function4
import ru.galnelio.core_common.extentions.longOrZero
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberScreen
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberViewModel
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment
import ru.galnelio.feature_editor_ui.mvvm.EditorScreen
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserScreen
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel

/**
 * navController is captured by every remembered navigation callback. screen picks the branch: 0
 * builds RegisterNumberScreen, 1 builds EditorScreen, and any other value builds
 * TopicChooserScreen.
 */
class ComposableRouteContent(val navController: NavHostController, val screen: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Always selects screen 1, the editor branch, and keeps only navController.
     */
    constructor(fragment: EditorFragment, navController: NavHostController) : this(navController, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, parameter: Int) {
        // Compose matches remembered values by call order. Within a branch, the changed,
        // changedInstance and rememberedValue calls must run in the same sequence on every
        // composition, or a cached object would be handed to the wrong variable.
        when (screen) {
            0 -> {
                // Throws IllegalStateException when no ViewModelStoreOwner is available, because
                // the view model would have nowhere to be stored.
                val owner = LocalViewModelStoreOwner.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltViewModelKt.a(owner, composer)
                // Owners that expose default creation extras pass them on; any other owner gets
                // CreationExtras.Empty, so the factory receives no default arguments.
                val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val model = ViewModelKt.a(RegisterNumberViewModel::class, owner, factory, extras, composer) as RegisterNumberViewModel
                val controllerChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                // The handler is rebuilt on first composition, while the slot still holds
                // Composer.Empty, or when a different NavHostController instance arrives.
                // Otherwise the cached object is reused, so the screen keeps receiving the same
                // callback.
                if (controllerChanged || onNavigate === Composer.Empty) {
                    onNavigate = NavControllerHandler(navController, 2)
                    composer.updateRememberedValue(onNavigate)
                }
                RegisterNumberScreen(model, onNavigate as (Any?) -> Unit, composer, 0)
            }
            1 -> {
                // A value in savedStateHandle takes priority over the navigation argument.
                // Bundle.getLong returns 0L for a missing key, so this path is null only when the
                // entry has no arguments bundle, and longOrZero must turn that into a non-null
                // Long.
                val selectedTopicId: Long = entry.savedStateHandle.get<Long>("selectedTopicId")
                    ?: longOrZero(entry.arguments?.getLong("selectedTopicId"))
                val postId: Long = entry.savedStateHandle.get<Long>("postId")
                    ?: longOrZero(entry.arguments?.getLong("postId"))
                // Stays nullable, unlike the two ids above. If a bundle is present but has no key,
                // getLong yields 0L, which the next step maps to null.
                val repostOriginalPostId: Long? = entry.savedStateHandle.get<Long>("repostOriginalPostId")
                    ?: entry.arguments?.getLong("repostOriginalPostId")
                // A zero id means the post is not a repost
                val repostId = repostOriginalPostId?.takeIf { it != 0L }

                // The non-short-circuit or makes all three changed calls run every time. Each call
                // occupies its own slot, so with || a true first result would skip the later slots
                // and shift the slot table.
                val idsChanged = composer.changed(postId) or composer.changed(selectedTopicId) or composer.changed(repostId)
                var creationCallback = composer.rememberedValue()
                if (idsChanged || creationCallback === Composer.Empty) {
                    // Rebuilt whenever any id changes, so the callback captures the current
                    // postId, selectedTopicId and repostId.
                    creationCallback = EditorViewModelCreator(postId, selectedTopicId, repostId)
                    composer.updateRememberedValue(creationCallback)
                }
                val callback = creationCallback as (Any?) -> ViewModel

                val owner = LocalViewModelStoreOwner.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltViewModelKt.a(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    // withCreationCallback adds the callback to the extras, and Hilt invokes it
                    // with the assisted factory when it creates EditorViewModel.
                    owner.defaultViewModelCreationExtras.withCreationCallback(callback)
                } else {
                    CreationExtras.Empty.withCreationCallback(callback)
                }
                val model = ViewModelKt.a(EditorViewModel::class, owner, factory, extras, composer) as EditorViewModel

                // Each callback repeats its own changedInstance check because every check takes a
                // separate slot. The integers passed to NavControllerHandler and
                // NavControllerAction only select which behaviour those classes run.
                val controllerChanged = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (controllerChanged || onNavigate === Composer.Empty) {
                    onNavigate = NavControllerHandler(navController, 3)
                    composer.updateRememberedValue(onNavigate)
                }
                val controllerChanged1 = composer.changedInstance(navController)
                var firstAction = composer.rememberedValue()
                if (controllerChanged1 || firstAction === Composer.Empty) {
                    firstAction = NavControllerAction(navController, 1)
                    composer.updateRememberedValue(firstAction)
                }
                val controllerChanged2 = composer.changedInstance(navController)
                var secondAction = composer.rememberedValue()
                if (controllerChanged2 || secondAction === Composer.Empty) {
                    secondAction = NavControllerAction(navController, 2)
                    composer.updateRememberedValue(secondAction)
                }
                val controllerChanged3 = composer.changedInstance(navController)
                var thirdAction = composer.rememberedValue()
                if (controllerChanged3 || thirdAction === Composer.Empty) {
                    thirdAction = NavControllerAction(navController, 3)
                    composer.updateRememberedValue(thirdAction)
                }
                EditorScreen(
                    model,
                    selectedTopicId,
                    onNavigate as (Any?) -> Unit,
                    firstAction as () -> Unit,
                    secondAction as () -> Unit,
                    thirdAction as () -> Unit,
                    composer,
                    0
                )
            }
            else -> {
                // This branch reads only the navigation arguments, not savedStateHandle as the
                // editor branch does.
                val selectedTopicId = longOrZero(entry.arguments?.getLong("selectedTopicId"))
                val topicChanged = composer.changed(selectedTopicId)
                var creationCallback = composer.rememberedValue()
                if (topicChanged || creationCallback === Composer.Empty) {
                    // LongBoundFunction with selector 7 becomes the creation callback and is
                    // rebuilt whenever selectedTopicId changes.
                    creationCallback = LongBoundFunction(selectedTopicId, 7)
                    composer.updateRememberedValue(creationCallback)
                }
                val callback = creationCallback as (Any?) -> ViewModel

                val owner = LocalViewModelStoreOwner.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltViewModelKt.a(owner, composer)
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras.withCreationCallback(callback)
                } else {
                    CreationExtras.Empty.withCreationCallback(callback)
                }
                val model = ViewModelKt.a(TopicChooserViewModel::class, owner, factory, extras, composer) as TopicChooserViewModel

                val controllerChanged = composer.changedInstance(navController)
                var onAction = composer.rememberedValue()
                if (controllerChanged || onAction === Composer.Empty) {
                    onAction = NavControllerAction(navController, 4)
                    composer.updateRememberedValue(onAction)
                }
                val controllerChanged1 = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (controllerChanged1 || onNavigate === Composer.Empty) {
                    onNavigate = NavControllerHandler(navController, 4)
                    composer.updateRememberedValue(onNavigate)
                }
                TopicChooserScreen(model, onAction as () -> Unit, onNavigate as (Any?) -> Unit, composer, 0)
            }
        }
    }
}
