package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.ViewModelKt
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.room.BaseRoomConnectionManager
import androidx.room.paging.CommonLimitOffsetImpl
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.`DrawablePainter$callback$2$1`
import kotlin.Pair
import kotlin.collections.CollectionsKt
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import ru.galnelio.feature_analytics.AnalyticsEvent.Auth.RestorePassword.BackTap
import ru.galnelio.feature_editor_ui.delegate.editorTools.EditorToolsDelegateImpl
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel
import ru.galnelio.feature_subsite.view.CoverView
import ru.galnelio.feature_subsite.view.`CoverView$playerListener$2$1`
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
import ru.galnelio.osnova.mvvm.discovery.`DiscoveryFragment$toolbarListener$1`
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchFragment
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchViewModel
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.`DiscoverySearchViewModel$onSubmitSearchClicked$$inlined$launchOnScope$default$1`
import ru.galnelio.osnova.mvvm.discovery.view.DiscoveryToolbar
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
            0 -> {
            DrawModifierNodeKt.a(target as AndroidRippleNode)
            return Unit
            }
            1 -> {
            return (target as TextContextMenuDataProvider).k0()
            }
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
            13 -> {
            target as CommonLimitOffsetImpl
            val job: Job? = target.h
            if (job != null) {
                (job as JobSupport).a(null)
            }
            return Unit
            }
            14 -> {
            (target as CompaniesFragment).findNavController().h()
            return Unit
            }
            15 -> {
            return CollectionsKt.K(target as Pair<*, *>)
            }
            16 -> {
            return ConnectPlan.b(target as Handshake)
            }
            17 -> {
            target as BaseRoomConnectionManager.DriverWrapper
            // SQLite treats ":memory:" as an in-memory database rather than a file path.
            return target.a(":memory:")
            }
            18 -> {
            return (target as LegacyTextFieldState).d()
            }
            19 -> {
            target as Orientation
            return TextFieldScrollerPosition(target)
            }
            20 -> {
            target as CoroutineLiveData<*>
            target.m = null
            return Unit
            }
            21 -> {
            target as CoverView
            return `CoverView$playerListener$2$1`(target)
            }
            22 -> {
            return (target as CursorAnchorInfoController).a()
            }
            23 -> {
            target as TextContextMenuSession
            target.close()
            return Unit
            }
            24 -> {
            target as DiscoverySearchFragment
            target.viewModel.launchPostsSearch()
            return Unit
            }
            25 -> {
            target as DiscoveryToolbar
            val listener = target.listener
            if (listener != null) {
                // searchFragment must already be set when the toolbar listener fires; otherwise !!
                // throws NullPointerException.
                val searchFragment = (listener as `DiscoveryFragment$toolbarListener$1`).`this$0`.searchFragment!!
                val model: DiscoverySearchViewModel = searchFragment.viewModel
                // The search starts as a coroutine with CoroutineStart.DEFAULT, and this branch
                // returns Unit without waiting for it.
                BuildersKt.b(ViewModelKt.a(model), EmptyCoroutineContext, CoroutineStart.DEFAULT,
                    `DiscoverySearchViewModel$onSubmitSearchClicked$$inlined$launchOnScope$default$1`(null, model))
            }
            return Unit
            }
            26 -> {
            target as FocusRequester
            target.b()
            return Unit
            }
            27 -> {
            target as DrawablePainter
            return `DrawablePainter$callback$2$1`(target)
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
