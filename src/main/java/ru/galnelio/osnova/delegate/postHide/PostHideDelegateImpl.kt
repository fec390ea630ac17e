/*
 * Runs the flow for hiding a feed post. hidePost loads the entry and asks the UI for a dialog. The
 * chosen type then hides the post, its author or its subsite locally and shows an undo snackbar,
 * and after a fixed delay the matching mute request is sent. observeEvents must be called first,
 * since every launch goes through the stored scope and does nothing while it is null. The last
 * loaded post, the three id lists and the newest timer job are state shared across these calls.
 */
package ru.galnelio.osnova.delegate.postHide


import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.galnelio.core_common.view.snackbar.items.SnackbarButtonElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarCountDownTimerElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarTextElement
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.entry.MutePostUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteMuteUseCase

class PostHideDelegateImpl @Inject constructor(
    private val appScope: CoroutineScope,
    private val entryUseCase: EntryUseCase,
    private val mutePostUseCase: MutePostUseCase,
    private val subsiteMuteUseCase: SubsiteMuteUseCase,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) : PostHideDelegate {
    /**
     * Set by observeEvents. Until then every scope?.launch call is skipped, so hidePost and the
     * hide handlers have no effect.
     */
    var scope: CoroutineScope? = null
    var callback: PostHideDelegate.Callback? = null

    /**
     * Ids of the post most recently loaded by hidePost. Each hide type reads from it, so hidePost
     * has to finish before a type is chosen.
     */
    private var hiddenPost: PostHideDelegate.HiddenPost? = null
    /**
     * Holds only the newest pending mute timer. A newer hide overwrites it while older timers keep
     * running in appScope.
     */
    private var hideTimerJob: Job? = null

    /**
     * These lists may hold duplicates: hiding two posts by the same author adds the author id
     * twice, and one undo removes only one copy.
     */
    private val hiddenSubsiteIds = mutableListOf<Int>()
    private val hiddenAuthorIds = mutableListOf<Int>()
    private val hiddenPostIds = mutableListOf<Int>()

    private val snackbarMutable = MutableSharedFlow<List<SnackbarElement<*>>>()
    override val snackbarMessages: Flow<List<SnackbarElement<*>>> = snackbarMutable

    private val dialogMutable = MutableSharedFlow<PostHideDelegate.RequestDialog>()
    override val requestDialogs: Flow<PostHideDelegate.RequestDialog> = dialogMutable

    private val authorHideMutable = MutableSharedFlow<Unit>()
    override val actionEvents: Flow<Unit> = authorHideMutable

    override fun PostHideDelegate.observeEvents(viewModelScope: CoroutineScope, callback: PostHideDelegate.Callback) {
        this@PostHideDelegateImpl.scope = viewModelScope
        this@PostHideDelegateImpl.callback = callback
    }

    override fun onWarningDialogButtonClick(button: WarningDialog.Button) {
        // The negative button dismisses without hiding; the positive one confirms hiding the
        // author's posts.
        when (button) {
            WarningDialog.Button.NEGATIVE -> Unit
            WarningDialog.Button.POSITIVE -> handlePostHideType(PostHideDelegate.Type.HIDE_AUTHOR_POSTS)
        }
    }

    override fun onHideTypeSelected(type: PostHideDelegate.Type) {
        // Hiding the author's posts is confirmed through a warning dialog first
        when (type.ordinal) {
            0, 2 -> handlePostHideType(type)
            1 -> onHideAuthorPosts()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun hidePost(postId: Int) {
        scope?.launch {
            val result = entryUseCase.invoke(EntryUseCase.Params(postId, false))
            try {
                when (result) {
                    is Either.Success -> {
                        // The success value is cast to EntryPOJO and its ids are stored. On
                        // Failure no post is stored and no dialog is requested.
                        val post = result.value as EntryPOJO
                        hiddenPost = PostHideDelegate.HiddenPost(postId, post.subsiteId, post.authorId)

                        // Example: subsiteId 12 with authorId 12 gives false, while subsiteId 12
                        // with authorId 7 gives true; the dialog receives this flag with the post
                        // id.
                        val subsitePost = post.subsiteId != post.authorId
                        dialogMutable.emit(PostHideDelegate.RequestDialog(postId, subsitePost))
                    }
                    is Either.Failure -> Unit
                }
            } catch (e: Exception) {
                Either.Failure(e)
            }
        }
    }

    private fun onHideAuthorPosts() {
        // Emits on actionEvents instead of hiding, so the UI can show the warning dialog whose
        // positive button comes back through onWarningDialogButtonClick.
        scope?.launch { authorHideMutable.emit(Unit) }
    }

    private fun handlePostHideType(type: PostHideDelegate.Type) {
        scope?.launch {
            // Captured once, so the undo listener and the timer refer to this post even if
            // hidePost later replaces hiddenPost.
            val post = hiddenPost
            var timerJob: Job? = null
            val elements = listOf<SnackbarElement<*>>(
                SnackbarCountDownTimerElement(SnackbarCountDownTimerElement.Data()),
                SnackbarTextElement(SnackbarTextElement.Data(Text.Resource(type.getMessage()))),
                SnackbarButtonElement(
                    SnackbarButtonElement.Data(
                        Text.Resource(R.string.action_cancel),
                        Color.Raw(dynamicColors.getPrototype(ColorResources.Variants.DARK).getUiActiveColor()),
                        listener = {
                            // Undo: the pending mute is cancelled and the post is shown again.
                            timerJob?.cancel()
                            if (hideTimerJob === timerJob) hideTimerJob = null
                            if (post != null) updateHiddenPosts(type, false, post)
                        }
                    )
                )
            )
            // The post is marked hidden before the snackbar is emitted, so the feed updates right
            // away while the mute waits for the timer.
            hiddenPost?.let { updateHiddenPosts(type, true, it) }
            snackbarMutable.emit(elements)
            // Nothing is scheduled when no post was loaded. timerJob is assigned here because the
            // cancel listener captures this variable to stop the timer.
            post?.let { timerJob = startTimerForHiding(it, type); hideTimerJob = timerJob }
        }
    }

    private fun updateHiddenPosts(type: PostHideDelegate.Type, hidden: Boolean, post: PostHideDelegate.HiddenPost) {
        scope?.launch {
            when (type.ordinal) {
                // Each branch picks the id that matches the type: ordinal 0 uses the content id, 1
                // the author id and 2 the subsite id.
                0 -> if (hidden) hiddenPostIds.add(post.contentId) else hiddenPostIds.remove(post.contentId)
                1 -> if (hidden) hiddenAuthorIds.add(post.authorId) else hiddenAuthorIds.remove(post.authorId)
                2 -> if (hidden) hiddenSubsiteIds.add(post.subsiteId) else hiddenSubsiteIds.remove(post.subsiteId)
                else -> throw NoWhenBranchMatchedException()
            }
            // toList copies each list, so the callback gets a snapshot that later adds and removes
            // do not change.
            val posts = PostHideDelegate.HiddenPosts(
                hiddenPostIds.toList(),
                hiddenAuthorIds.toList(),
                hiddenSubsiteIds.toList()
            )
            withContext(Dispatchers.Main) {
                callback?.onHiddenPostsChanged(posts)
            }
        }
    }

    /**
     * Launched in appScope rather than the view model scope, so the mute still happens after that
     * scope is cancelled unless the job itself is cancelled. Example: after 6000 ms with type
     * ordinal 0, mutePostUseCase receives the content id.
     */
    private fun startTimerForHiding(post: PostHideDelegate.HiddenPost, type: PostHideDelegate.Type): Job = appScope.launch {
        delay(HIDE_TIMEOUT)
        // Uses the type this post was hidden with, so this post's own type decides which
        // mute call is made.
        when (type.ordinal) {
            0 -> mutePostUseCase.invoke(MutePostUseCase.Params(post.contentId))
            // Hiding an author uses the subsite mute call with the author id and true.
            1 -> subsiteMuteUseCase.invoke(SubsiteMuteUseCase.Params(post.authorId, true))
            2 -> subsiteMuteUseCase.invoke(SubsiteMuteUseCase.Params(post.subsiteId, true))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Maps the type ordinal to its snackbar text, using the same ordinal order as
     * updateHiddenPosts and the timer.
     */
    private fun PostHideDelegate.Type.getMessage() = when (ordinal) {
        0 -> R.string.hidden_post_snackbar_message
        1 -> R.string.hidden_author_snackbar_message
        2 -> R.string.hidden_subsite_snackbar_message
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Called with a count. At zero it cancels the newest pending mute timer, and it returns true
     * for any count.
     */
    private class HiddenPostsUpdater(val delegate: PostHideDelegateImpl) : Function1<Int, Boolean> {
        override fun invoke(count: Int): Boolean {
            if (count == 0) {
                delegate.hideTimerJob?.cancel()
            }

            return true
        }
    }

    companion object {
        /**
         * Delay in milliseconds between hiding and sending the mute, which is also the window in
         * which undo can stop it.
         */
        const val HIDE_TIMEOUT = 6000L
    }
}
