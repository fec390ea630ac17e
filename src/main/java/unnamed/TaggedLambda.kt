package unnamed

import android.webkit.WebView
import android.widget.TextView

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope


import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch


import ru.galnelio.feature_avatar.AvatarPlayerManager
import ru.galnelio.feature_avatar.compose.VideoAvatarDisposable
import ru.galnelio.feature_avatar.player.AvatarMediaItem
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizButtonsState
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenResult
import ru.galnelio.libs_cloudtips.ui.activities.tips.dialogs.DeleteCardDialogFragment
import ru.galnelio.osnova.mvvm.discovery.discoveryFeed.DiscoveryFeedFragment
import ru.galnelio.osnova.mvvm.discovery.discoveryFeed.DiscoveryFeedPostComplaint
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchFragment
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchPostComplaint
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksFragment
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksPostComplaint
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.BookmarkReactionsFragment
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.BookmarkReactionsPostComplaint
import ru.galnelio.osnova.mvvm.model.entry.Menu

/**
 * Single-argument callback that runs one of several bodies chosen by [tag].
 */
class TaggedLambda(
    private val first: Any?,
    private val second: Any?,
    private val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts first, second and p to fixed types, so a value that does not match its tag
     * fails with ClassCastException. Every tag not listed, negatives included, falls to the else
     * branch. Branches that delegate to a DAO or helper return that call's result; the rest return
     * Unit.
     */
    override fun invoke(p: Any?) = when (tag) {
        1 -> {
            val url = first as String?
            val headers = second as Pair<String, String>
            p as WebView

            // A null url loads nothing. The header pair is sent as a one-entry map.
            if (url != null) p.loadUrl(url, mapOf(headers))

            Unit
        }

        5 -> {
            val state = first as AvatarPlayerManager
            val model = second as AvatarMediaItem
            p as DisposableEffectScope
            VideoAvatarDisposable(state, model)
        }

        8 -> {
            val containerFragment = first as BookmarkReactionsFragment
            val menu = second as Menu
            p as Int
            // Post menu action ids
            when (p) {
                // Complaint (101) runs as a coroutine in viewModelScope and is cancelled with the
                // view model; the other actions are direct calls. Ids outside 101 and 103–106 do
                // nothing.
                101 -> {
                    val viewModel = containerFragment.viewModel
                    val id = menu.id.toInt()
                    viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, BookmarkReactionsPostComplaint(id, null, viewModel))
                }
                103 -> containerFragment.viewModel.openReactions(menu.id.toInt())
                104 -> containerFragment.viewModel.deletePost(menu.id.toInt())
                105 -> containerFragment.viewModel.bookmarkPost(menu.id.toInt())
                106 -> containerFragment.viewModel.toggleFavorite(menu.id.toInt())
            }

            Unit
        }

        10 -> {
            val bookmarksFragment = first as BookmarksFragment
            val menu = second as Menu
            p as Int
            // Post menu action ids
            when (p) {
                // Complaint (101) runs as a coroutine in viewModelScope; ids outside 101 and
                // 103–106 do nothing.
                101 -> {
                    val viewModel = bookmarksFragment.viewModel
                    val id = menu.id.toInt()
                    viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, BookmarksPostComplaint(id, null, viewModel))
                }
                103 -> bookmarksFragment.viewModel.openReactions(menu.id.toInt())
                104 -> bookmarksFragment.viewModel.deletePost(menu.id.toInt())
                105 -> bookmarksFragment.viewModel.bookmarkPost(menu.id.toInt())
                106 -> bookmarksFragment.viewModel.toggleFavorite(menu.id.toInt())
            }

            Unit
        }

        20 -> {
            val titleView = first as TextView
            val closeDialog = second as TextView
            p as List<*>

            DeleteCardDialogFragment.updateTitles(titleView, closeDialog, p)
        }

        22 -> {
            val discoveryFeedFragment = first as DiscoveryFeedFragment
            val menu = second as Menu
            p as Int
            // Post menu action ids
            when (p) {
                // Complaint (101) runs as a coroutine in viewModelScope; ids outside 101 and
                // 103–106 do nothing.
                101 -> {
                    val viewModel = discoveryFeedFragment.viewModel
                    val id = menu.id.toInt()
                    viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, DiscoveryFeedPostComplaint(id, null, viewModel))
                }
                103 -> discoveryFeedFragment.viewModel.openReactions(menu.id.toInt())
                104 -> discoveryFeedFragment.viewModel.deletePost(menu.id.toInt())
                105 -> discoveryFeedFragment.viewModel.bookmarkPost(menu.id.toInt())
                106 -> discoveryFeedFragment.viewModel.toggleFavorite(menu.id.toInt())
            }

            Unit
        }

        23 -> {
            val discoverySearchFragment = first as DiscoverySearchFragment
            val menu = second as Menu
            p as Int
            // Post menu action ids
            when (p) {
                // Complaint (101) runs as a coroutine in viewModelScope; ids outside 101 and
                // 103–106 do nothing.
                101 -> {
                    val viewModel = discoverySearchFragment.viewModel
                    val id = menu.id.toInt()
                    viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, DiscoverySearchPostComplaint(id, null, viewModel))
                }
                103 -> discoverySearchFragment.viewModel.openReactions(menu.id.toInt())
                104 -> discoverySearchFragment.viewModel.deletePost(menu.id.toInt())
                105 -> discoverySearchFragment.viewModel.bookmarkPost(menu.id.toInt())
                106 -> discoverySearchFragment.viewModel.toggleFavorite(menu.id.toInt())
            }

            Unit
        }

        27 -> {
            val viewModel = first as EditPersonViewModel
            val isDatePickerShown = second as MutableState<Boolean>
            p as String
            // The selected value is dispatched before the picker is hidden.
            viewModel.dispatch(DaoAction(p, viewModel.themeResourcesProvider.getThemeColor(2131100818), 2))
            isDatePickerShown.value = false

            Unit
        }

        28 -> {
            val viewModel = first as EditQuizViewModel
            val showDialog = second as MutableState<Boolean>
            p as String
            val crossScreenRepository = viewModel.crossScreenRepository
            val param = crossScreenRepository.readParam() as EditQuizScreenParam
            // A Create param only closes the dialog.
            if (param !is EditQuizScreenParam.Create) {
                // Any other param type throws here, before showDialog is reset.
                if (param !is EditQuizScreenParam.Edit) throw NoWhenBranchMatchedException()
                val quizId = viewModel.quizBlock?.id
                // With no quiz id, nothing is removed and the screen stays open; the dialog still
                // closes.
                if (quizId != null) {
                    // The Remove result is set before NavigateBack, so the result is already
                    // stored when navigation is requested.
                    crossScreenRepository.result.value = EditQuizScreenResult.Remove(quizId)
                    viewModel.actions.value = EditQuizViewModel.Action.NavigateBack
                }
            }
            showDialog.value = false

            Unit
        }

        else -> {
            // The else branch passes the option's id and the string p straight to the callback.
            val callback = first as Function2<Any?, String, Unit>
            val option = second as EditQuizButtonsState.Option
            p as String
            callback(option.id, p)

            Unit
        }
    }
}
