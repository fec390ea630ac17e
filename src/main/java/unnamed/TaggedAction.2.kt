package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.composer.gapbuffer.Anchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import ru.galnelio.core_utils.file.ktx.createImageUri
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.delegate.toolbar.EditorToolbarDelegateImpl
import ru.galnelio.feature_editor_ui.delegate.toolbar.EditorToolbarDelegateImplUserInfoStateFlowMap
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenResult
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonAvatarState
import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonScreenResult
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock
import ru.galnelio.feature_editor_ui.post.block.PersonBlock
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramAction
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramBottomSheetKt
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramState
import ru.galnelio.feature_reaction.model.ReactionCallbacks
import ru.galnelio.feature_reaction.state.ReactionUi
import ru.galnelio.osnova.di.impl.editor.EditorSettingsProviderImpl
import ru.galnelio.osnova.di.impl.editor.EditorSettingsProviderImplObserveCurrentUserMap
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoFragmentCommentAccessCallback
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccess
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccessCallbacks

/**
 * Runs one of fifteen actions chosen by tag. The three arguments are cast only inside the chosen
 * branch, so arguments that don't match the tag fail with ClassCastException at invoke, not at
 * construction. Any tag outside 0..13 runs the last branch.
 */
class TaggedAction(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val tag: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val awaiter = firstArg as AwaiterQueue.Awaiter
                val awaiterQueue = secondArg as AwaiterQueue
                val tokenRef = thirdArg as Ref.IntRef

                awaiter.a()
                val counter = awaiterQueue.c
                val token = tokenRef.element

                // Retries until the compare-and-set succeeds. The counter drops by one only when
                // bits 27..30 of the current value equal the token; otherwise the same value is
                // written back and the count is unchanged. Example: current 0x18000005 gives
                // (current ushr 27) and 0xf = 3, so with token 3 it becomes 0x18000004.
                while (true) {
                    val current = counter.get()
                    val packed4bits = current ushr 27 and 0xf
                    var r = current
                    if (packed4bits == token) {
                        r -= 1
                    }
                    if (counter.compareAndSet(current, r)) break
                }
                Unit
            }
            1 -> {
                val node = firstArg as BringIntoViewResponderNode
                val childCoordinates = secondArg as NodeCoordinator
                val boundsProvider = thirdArg as Function0<Rect?>
                val rect = BringIntoViewResponderNode.n1(node, childCoordinates, boundsProvider)
                if (rect != null) {
                    val contentInViewNode = node.o
                    // A zero size is reported with the message below before the rect is adjusted.
                    if (IntSize.a(contentInViewNode.x, 0L)) {
                        InlineClassHelperKt.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping the sign bits of both packed components negates the offset
                    rect.k(contentInViewNode.s1(rect, contentInViewNode.x, 0L) xor 0x8000000080000000UL.toLong())
                } else {
                    // With no rect, there is nothing to bring into view.
                    null
                }
            }
            2 -> {
                val context = firstArg as Context
                val takePictureLauncher = secondArg as ManagedActivityResultLauncher<Uri, Any>
                val mutableState = thirdArg as MutableState<Uri?>

                // Each call creates a fresh URI and stores it in state before launching, so the
                // result handler can read where the picture goes. If no URI is created, the camera
                // is not launched.
                mutableState.value = createImageUri(context)
                val value = mutableState.value
                if (value != null) {
                    takePictureLauncher.launch(value)
                }
                Unit
            }
            3 -> {
                val certificatePinner = firstArg as CertificatePinner
                val peerCertificates = secondArg as List<*>
                val str = thirdArg as String
                return CertificatePinner.a(certificatePinner, peerCertificates, str)
            }
            4 -> {
                val callbacks = firstArg as CommentAccessCallbacks
                val newCommentAccess = secondArg as CommentAccess
                val onBack = thirdArg as Function0<Unit>
                (callbacks as EditSubsiteInfoFragmentCommentAccessCallback).fragment.viewModel.updateCommentAccess(newCommentAccess)
                onBack.invoke()
            }
            5 -> {
                val certificatePinner = firstArg as CertificatePinner
                val unverifiedHandshake = secondArg as Handshake
                val address0 = thirdArg as Address
                return ConnectPlan.a(certificatePinner, unverifiedHandshake, address0)
            }
            6 -> {
                val node = firstArg as ContentInViewNode
                val updatableAnimationState = secondArg as UpdatableAnimationState
                val bringIntoViewSpec = thirdArg as BringIntoViewSpec

                val requestQueue = node.t
                // Drains the queue from its newest end. A request whose bounds are null or pass q1
                // is resumed with success and removed, so its caller stops waiting. The loop stops
                // at the first request that fails, which leaves it and all older requests queued.
                while (requestQueue.a.c != 0) {
                    val requests = requestQueue.a
                    // the most recent request is checked first
                    val bounds = (requests.a[requests.c - 1] as ContentInViewNode.Request).a.invoke() as Rect?
                    if (bounds == null || ContentInViewNode.q1(node, bounds, 0L, 0L, 3)) {
                        val value = requests.o(requests.c - 1) as ContentInViewNode.Request
                        value.b.resumeWith(Result.success(Unit))
                    } else {
                        break
                    }
                }

                // The flag is cleared only once the rect from p1 passes the same q1 check.
                if (node.v) {
                    val rectForChild = node.p1()
                    if (rectForChild != null && ContentInViewNode.q1(node, rectForChild, 0L, 0L, 3)) {
                        node.v = false
                    }
                }

                // Recomputed after the drain, so the animation target reflects only the requests
                // still queued.
                updatableAnimationState.e = ContentInViewNode.n1(node, bringIntoViewSpec, 0L)
                Unit
            }
            7 -> {
                val focusManager = firstArg as FocusManager
                val editButtonViewModel = secondArg as EditButtonViewModel
                val state = thirdArg as State<Boolean>

                // Focus is cleared whether or not the save goes ahead.
                focusManager.clearFocus()

                // When state is false, the only effect is clearing focus.
                if (state.value) {
                    val repository = editButtonViewModel.crossScreenRepository
                    val actionState = editButtonViewModel.actions
                    val str = editButtonViewModel.text.value
                    val value = editButtonViewModel.link.value

                    val trim = str.trim()

                    // Text made only of whitespace counts as empty. The trim is used only for this
                    // check, and str is stored as typed.
                    if (trim.length == 0) {
                        actionState.value = EditButtonViewModel.Action.ShowError(Text.Resource(R.string.editor_button_edit_error_empty_text))
                    } else {
                        val isLinkValidUseCase = editButtonViewModel.isLinkValidUseCase

                        if (!isLinkValidUseCase.linkRegex.f(value)) {
                            actionState.value = EditButtonViewModel.Action.ShowError(Text.Resource(R.string.editor_button_edit_error_invalid_link))
                        } else {
                            val link = value.let {
                                if (!Regex("(http|https)://?.*").f(it)) "https://$it" else it
                            }

                            val params = repository.params
                            val buttonBlock: ButtonBlock
                            // Create builds a new block with empty extra fields. Edit copies the
                            // existing block so its other fields survive. Edit expects Text data;
                            // any other data type throws ClassCastException.
                            if (params is EditButtonScreenParam.Create) {
                                val data = ButtonBlock.Data.Text(link, "", "")
                                buttonBlock = ButtonBlock(data, str)
                            } else if (params is EditButtonScreenParam.Edit) {
                                val copy = params.button.copy(
                                    data = (params.button.data as ButtonBlock.Data.Text).copy(
                                        url = link
                                    ),
                                    text = str
                                )
                                buttonBlock = copy
                            } else {
                                throw NoWhenBranchMatchedException()
                            }

                            // Maps Create params to a Create result and Edit params to an Update
                            // result. The result is set before NavigateBack, so it is in place
                            // before navigation is requested.
                            repository.screenResult.value = repository.params.run {
                                if (this is EditButtonScreenParam.Create) {
                                    EditButtonScreenResult.Create(
                                        block = buttonBlock
                                    )
                                } else {
                                    if (this is EditButtonScreenParam.Edit) {
                                        EditButtonScreenResult.Update(
                                            block = buttonBlock
                                        ) as EditButtonScreenResult
                                    } else throw NoWhenBranchMatchedException()
                                }
                            }

                            actionState.value = EditButtonViewModel.Action.NavigateBack
                        }
                    }
                }
                Unit
            }
            8 -> {
                val focusManager = firstArg as FocusManager
                val editPersonViewModel = secondArg as EditPersonViewModel
                val state = thirdArg as State<Boolean>

                focusManager.clearFocus()

                if (state.value) {
                    val repository = editPersonViewModel.crossScreenRepository
                    val str = editPersonViewModel.title.value
                    val str2 = editPersonViewModel.description.value

                    // Only an External avatar is kept. Any other avatar state stores null, which
                    // on Edit clears the previous avatar.
                    val avatarData = (editPersonViewModel.avatar.value as? EditPersonAvatarState.External)?.data

                    val personBlock: PersonBlock
                    val params = repository.params
                    if (params is EditPersonScreenParam.Create) {
                        personBlock = PersonBlock(
                            avatar = avatarData,
                            title = str,
                            description = str2
                        )
                    } else if (params is EditPersonScreenParam.Edit) {
                        personBlock = params.person.copy(
                            avatar = avatarData,
                            title = str,
                            description = str2
                        )
                    } else {
                        throw NoWhenBranchMatchedException()
                    }

                    // Same mapping as for buttons, and again the result is set before navigating
                    // back.
                    repository.screenResult.value = repository.params.run {
                        if (this is EditPersonScreenParam.Create) {
                            EditPersonScreenResult.Create(
                                block = personBlock
                            )
                        } else {
                            if (this is EditPersonScreenParam.Edit) {
                                EditPersonScreenResult.Update(
                                    block = personBlock
                                ) as EditPersonScreenResult
                            } else throw NoWhenBranchMatchedException()
                        }
                    }

                    editPersonViewModel.actions.value = EditPersonViewModel.Action.NavigateBack
                }
                Unit
            }
            9 -> {
                val editorSettingsProviderImpl = firstArg as EditorSettingsProviderImpl
                val scope = secondArg as EditorToolbarDelegateImpl
                val avatarProvider = thirdArg as AvatarProvider
                // Assumes auth is AuthImpl; any other implementation throws ClassCastException.
                val currentUser = (editorSettingsProviderImpl.auth as AuthImpl).subsiteState

                val map = EditorSettingsProviderImplObserveCurrentUserMap(currentUser)
                val map2 = EditorToolbarDelegateImplUserInfoStateFlowMap(map, avatarProvider, scope)
                // The toolbar delegate needs its coroutineScope set before this runs; if it is
                // null, this throws IllegalArgumentException.
                val scope2 = scope.coroutineScope ?: throw IllegalArgumentException("Required value was null.")
                // With WhileSubscribed, upstream runs only while collected. The value is null
                // until the first user info arrives.
                val stateIn = map2.stateIn(
                    scope2, SharingStarted.WhileSubscribed(), null
                )

                return stateIn
            }
            10 -> {
                val anchor = firstArg as Anchor?
                val writer = secondArg as SlotWriter
                val context = thirdArg as OperationErrorContext

                // Without an anchor, the stack is built from the writer's current position t.
                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t)
                }

                val stack = ComposeStackTraceBuilderKt.a(writer, null, writer.t, null)

                val lastOrNull = stack.lastOrNull() as ComposeStackTraceFrame?
                val rootFirstGroup = lastOrNull?.b

                val trace = context.b(rootFirstGroup)
                // When both parts have frames, the first trace frame is replaced by a copy that
                // keeps its a but carries rootFirstGroup, so the two lists join on the root group.
                // Example: stack [s1, s2] and trace [t1, t2, t3] give [s1, s2, t1', t2, t3].
                return if (rootFirstGroup == null || trace.isEmpty()) {
                    ComposeStackTrace(
                        stack + trace
                    )
                } else {
                    val firstTrace = trace.first() as ComposeStackTraceFrame
                    ComposeStackTrace(
                        stack + (
                            listOf(
                                ComposeStackTraceFrame(
                                    firstTrace.a,
                                    null,
                                    rootFirstGroup
                                )
                            ) + trace.drop(1)
                        )
                    )
                }
            }
            11 -> {
                val onSourceChannelClick = firstArg as Function1<PostSourceTelegramAction, Unit>
                val telegramState = secondArg as PostSourceTelegramState
                val onBackClick = thirdArg as Function0<Unit>
                val animationSpec = PostSourceTelegramBottomSheetKt.sheetAnimationSpec
                // The channel action is sent before the sheet is dismissed.
                onSourceChannelClick.invoke(
                    PostSourceTelegramAction.OpenChannel(
                        channelUrl = telegramState.channelUrl
                    )
                )
                onBackClick.invoke()
            }
            12 -> {
                val newId = firstArg as Int?
                val callbacks = secondArg as ReactionCallbacks
                val selectedReactionId = thirdArg as MutableIntState

                // A null id is ignored. The selection is updated before the callback fires.
                if (newId != null) {
                    selectedReactionId.j(newId.toInt())
                    callbacks.onReactionClicked.invoke(newId)
                }
                Unit
            }
            13 -> {
                val onReactionClick = firstArg as Function1<Any?, Unit>
                val it = secondArg as ReactionUi
                val onResetSystemReaction = thirdArg as Function0<Unit>

                // The click is reported before the system reaction is reset.
                onReactionClick.invoke(it.id)
                onResetSystemReaction.invoke()
            }
            else -> { //14
                val callbacks = firstArg as ShareBottomSheetCallbacks
                val channelItem = secondArg as ShareBottomSheetState.Item
                val onBackClick = thirdArg as Function0<Unit>

                // The item click is reported before the sheet closes.
                callbacks.onItemClick.invoke(channelItem.itemId)
                onBackClick.invoke()
            }
        }
    }
}
