package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import ru.galnelio.feature_analytics.AnalyticsEvent.Auth.RestorePassword.BackTap
import ru.galnelio.feature_editor_ui.delegate.editorTools.EditorToolsDelegateImpl
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel
import ru.galnelio.osnova.db.pojo.CommentProfilePojo
import ru.galnelio.osnova.ktx.navigateBack
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialog
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialogArgs
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialogViewModel
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialog
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialogArgs
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialogViewModel
import ru.galnelio.osnova.mvvm.auth.screens.changePassword.ChangePasswordFragment
import ru.galnelio.osnova.mvvm.companies.CompaniesFragment
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchFragment
import ru.galnelio.osnova.util.contracter.MediaResultContract
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.listitem.CommentProfileFooterListItem
import ru.galnelio.osnova.view.widget.comments.CommentInputView
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

/**
 * One class stands in for many zero-argument functions. The id picks the body, and target is cast
 * to the type that body expects, so a mismatched pair fails with ClassCastException when invoked,
 * not when constructed.
 */
class SwitchingFunction0(val id: Int, val target: Any) : Function0<Any> {
    override operator fun invoke(): Any {
        // Branches with no result return Unit, so invoke always yields a non-null value.
        when (this.id) {
            2 -> {
            return (target as Array<*>).iterator()
            }
            3 -> {
            (target as ManagedActivityResultLauncher<MediaResultContract.MediaTypes, *>).launch(MediaResultContract.MediaTypes.AUDIO)
            return Unit
            }
            4 -> {
            target as AuthRequestDialog
            // The view model is scoped to the navigation graph id carried in the dialog's
            // arguments, so every destination in that graph shares one instance.
            val ownerNavGraphId = (target.dynamicArgs.value as AuthRequestDialogArgs).ownerNavGraphId
            return target.navGraphViewModels<AuthRequestDialogViewModel>(ownerNavGraphId).value
            }
            5 -> {
            target as AuthSimpleDialog
            val ownerNavGraphId = (target.navArgs.value as AuthSimpleDialogArgs).ownerNavGraphId
            return target.navGraphViewModels<AuthSimpleDialogViewModel>(ownerNavGraphId).value
            }
            6 -> {
            target as BaseFragment
            val arguments = target.arguments
            // A fragment without arguments is never a nav root; getBoolean also gives false when
            // the key is absent.
            return if (arguments != null) arguments.getBoolean("isNavRoot") else false
            }
            7 -> {
            return target as AnnotatedString
            }
            8 -> {
            return target as Rect
            }
            9 -> {
            target as ChangePasswordFragment
            // The back tap is tracked only when getAuth() is true; navigating back happens in both
            // cases.
            if (target.getAuth()) {
                target.analyticsManager.track(BackTap)
            }
            target.navigateBack()
            return Unit
            }
            10 -> {
            return (target as Iterable<*>).iterator()
            }
            11 -> {
            target as CommentInputView
            return OsnovaMenu(target)
            }
            12 -> {
            target as CommentProfileFooterListItem
            val listener = target.listener
            val comment: CommentProfilePojo = target.comment
            if (listener != null) {
                // A comment with no entry id is ignored, and the listener is not called for it.
                val entryId = comment.entryId ?: return Unit
                listener.onCommentClick(entryId, comment.commentId)
            }
            return Unit
            }
            14 -> {
            (target as CompaniesFragment).findNavController().navigateUp()
            return Unit
            }
            24 -> {
            target as DiscoverySearchFragment
            target.viewModel.launchPostsSearch()
            return Unit
            }
            28 -> {
            return (target as EditPersonViewModel).isEnabledState.value
            }
            else -> {
            // Any id not matched above, including out-of-range ids, lands here. A null toolsState
            // throws IllegalArgumentException instead of returning null.
            return (target as EditorToolsDelegateImpl).toolsState ?: throw IllegalArgumentException("Required value was null.")
            }
        }
    }
}
