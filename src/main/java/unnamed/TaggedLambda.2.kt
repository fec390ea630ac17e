package unnamed

import android.webkit.WebView
import android.widget.TextView

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.FocusTransactionsKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.internal.InlineClassHelperKt
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.lifecycle.viewModelScope
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl

import java.io.IOException

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import okhttp3.internal.cache.DiskLruCache

import ru.galnelio.feature_achievements.model.AchievementListScreenState
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementContentTypeDefault
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementItemContentInterval
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementItemKeyInterval
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementKeyInterval
import ru.galnelio.feature_avatar.AvatarPlayerManager
import ru.galnelio.feature_avatar.compose.VideoAvatarDisposable
import ru.galnelio.feature_avatar.player.AvatarMediaItem
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizButtonsState
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenResult
import ru.galnelio.libs_cloudtips.ui.activities.tips.dialogs.DeleteCardDialogFragment
import ru.galnelio.osnova.db.dao.BadgesDao_Impl
import ru.galnelio.osnova.db.dao.BookmarksDao_Impl
import ru.galnelio.osnova.db.dao.CommentsDao_Impl
import ru.galnelio.osnova.db.dao.CommentsFavoritePagingSource
import ru.galnelio.osnova.db.dao.CommentsDraftDao_Impl
import ru.galnelio.osnova.db.dao.CompanyCategoryDao_Impl
import ru.galnelio.osnova.db.dao.achievements.AchievementDao_Impl
import ru.galnelio.osnova.db.entities.DBDraft
import ru.galnelio.osnova.mvvm.companies.component.CategoryChipsClickable
import ru.galnelio.osnova.mvvm.companies.component.CategoryChipsContent
import ru.galnelio.osnova.mvvm.companies.component.CategoryChipsContentTypeDefault
import ru.galnelio.osnova.mvvm.companies.component.CategoryChipsKeyed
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
        0 -> {
            val interactionSource = first as MutableInteractionSource
            val pressInteraction = second as PressInteraction.Cancel
            // p is only a completion signal here. The Cancel is emitted whatever the throwable,
            // and tryEmit's result is ignored, so an emit that fails is dropped without
            // suspending.
            p as Throwable

            interactionSource.tryEmit(pressInteraction)

            Unit
        }

        1 -> {
            val url = first as String?
            val headers = second as Pair<String, String>
            p as WebView

            // A null url loads nothing. The header pair is sent as a one-entry map.
            if (url != null) p.loadUrl(url, mapOf(headers))

            Unit
        }

        2 -> {
            val dao = first as AchievementDao_Impl
            val achievements = second as List<*>
            p as SQLiteConnection

            AchievementDao_Impl.insertAllBody(dao, achievements, p)
        }

        3 -> {
            val listState = first as AchievementListScreenState
            val onClick = second as Function1<*, *>
            p as LazyGridScope

            // Tag 3 requires the Data state; any other state throws on this cast.
            val state = listState as AchievementListScreenState.Data
            val items = state.items
            (p as LazyGridIntervalContent).g(
                items.size,
                AchievementKeyInterval(GridKeyLambda(6), items),
                AchievementItemKeyInterval(items, AchievementContentTypeDefault),
                ComposableLambdaImpl(-1117249557, true, AchievementItemContentInterval(items, onClick))
            )

            Unit
        }

        4 -> {
            val listState = first as AchievementListScreenState
            val contentPadding = second as ColumnScope
            p as LazyGridScope

            // Tag 4 requires the Loading state; count placeholder items are emitted.
            val state = listState as AchievementListScreenState.Loading
            val count = state.count
            LazyGridScope.c(
                p,
                count,
                GridKeyLambda(5),
                ComposableLambdaImpl(-1718297639, true, ComposeContentLambda(0, contentPadding))
            )

            Unit
        }

        5 -> {
            val state = first as AvatarPlayerManager
            val model = second as AvatarMediaItem
            p as DisposableEffectScope
            VideoAvatarDisposable(state, model)
        }

        6 -> {
            val node = first as AwaitFirstLayoutModifier.Node
            val element = second as AwaitFirstLayoutModifier
            p as RelativeLayoutBounds
            // Each handle is used once and then cleared, so a second layout callback neither calls
            // b() again nor completes twice.
            node.o?.b()
            node.o = null
            element.b?.complete(Unit)
            element.b = null

            Unit
        }

        7 -> {
            val dao = first as BadgesDao_Impl
            val badges = second as List<*>
            p as SQLiteConnection

            BadgesDao_Impl.insertAllBody(dao, badges, p)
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

        9 -> {
            val dao = first as BookmarksDao_Impl
            val bookmarks = second as List<*>
            p as SQLiteConnection

            BookmarksDao_Impl.insertAllBody(dao, bookmarks, p)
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

        11 -> {
            val brush = first as AndroidPath
            val shouldDraw = second as Brush
            p as ContentDrawScope
            // Content is drawn first so the path paints over it.
            p.drawContent()
            p.drawPath(brush, shouldDraw)

            Unit
        }

        12 -> {
            val outline = first as Outline.Generic
            val cutColor = second as Brush
            p as ContentDrawScope
            // Content is drawn first so the outline path paints over it.
            p.drawContent()
            p.drawPath(outline.path, cutColor)

            Unit
        }

        13 -> {
            val contentInViewNode = first as BringIntoViewRequestPriorityQueue
            val request = second as ContentInViewNode.Request
            p as Throwable
            // The request is removed whatever the throwable is.
            contentInViewNode.a.n(request)

            Unit
        }

        14 -> {
            val chips = first as List<*>
            val onChipClick = second as Function1<*, *>
            p as LazyListScope
            (p as LazyListIntervalContent).h(
                chips.size,
                CategoryChipsKeyed(DispatchingLambda(6), chips),
                CategoryChipsContent(chips, CategoryChipsContentTypeDefault),
                ComposableLambdaImpl(
                    802480018,
                    true,
                    CategoryChipsClickable(chips, onChipClick)
                )
            )

            Unit
        }

        15 -> {
            val rawQuery = first as RoomRawQuery
            val dao = second as CommentsDao_Impl
            p as SQLiteConnection

            CommentsFavoritePagingSource.loadRows(rawQuery, dao, p)
        }

        16 -> {
            val dao = first as CommentsDraftDao_Impl
            val draft = second as DBDraft
            p as SQLiteConnection

            CommentsDraftDao_Impl.insertDraft(dao, draft, p)
        }

        17 -> {
            val dao = first as CompanyCategoryDao_Impl
            val list = second as List<*>
            p as SQLiteConnection

            CompanyCategoryDao_Impl.insertCategories(dao, list, p)
        }

        18 -> {
            val dismissRequest = first as Function0<Unit>
            val position = second as ContextMenuState
            p as Offset
            // The previous menu is dismissed before the status becomes Open at the new offset p.
            dismissRequest()
            position.a.value = ContextMenuState.Status.Open(p)

            Unit
        }

        19 -> {
            val borderColor = first as LegacyTextFieldState
            val borderStroke = second as Brush
            p as ContentDrawScope
            p.drawContent()
            // The border rect is drawn over the content only when either state flag is true.
            if (borderColor.s.value as Boolean || borderColor.t.value as Boolean) p.drawRect(borderStroke)

            Unit
        }

        20 -> {
            val titleView = first as TextView
            val closeDialog = second as TextView
            p as List<*>

            DeleteCardDialogFragment.updateTitles(titleView, closeDialog, p)
        }

        21 -> {
            val dao = first as DependencyDao_Impl
            val dependency = second as Dependency
            p as SQLiteConnection

            dao.b.insert(p, dependency)

            Unit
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

        24 -> {
            val disposable = first as DiskLruCache
            val editor = second as DiskLruCache.Editor
            p as IOException

            DiskLruCache.Editor.a(disposable, editor, p)
        }

        25 -> {
            val focusRequester = first as FocusRequester
            val focusRequest = second as Function0<Unit>
            p as KeyboardActionScope

            val requesterNodes = focusRequester.a
            val size = requesterNodes.size
            // With no requester nodes the search is skipped and only the warning is printed.
            if (size == 0) {
                println("FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n")
            } else {
                // Request focus on the first focus target found at or below an attached requester node
                search@ for (index in 0 until size) {
                    val requesterNode = requesterNodes[index] as Modifier.Node

                    // This walks the requester node's own delegate chain first. A single matching
                    // delegate is followed in place, and the continue re-checks it. When two or
                    // more match, all of them go into branches so none is skipped.
                    var current: Modifier.Node? = requesterNode.node
                    var branches: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is FocusTargetNode) {
                            // The first target for which FocusTransactionsKt.b returns true ends
                            // the whole search, so later requester nodes are never tried.
                            if (FocusTransactionsKt.b(current)) break@search
                        } else if ((current.c and 0x400) != 0 && current is DelegatingNode) {
                            var delegate = current.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.c and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = MutableVector<Modifier.Node>(16)
                                        }
                                        if (current != null) {
                                            branches.add(current)
                                            current = null
                                        }
                                        branches.add(delegate)
                                    }
                                }
                                delegate = delegate.f
                            }
                            // One matching delegate replaces current, so the branches lookup below
                            // is skipped for this step.
                            if (count == 1) continue
                        }
                        current = DelegatableNodeKt.b(branches)
                    }

                    if (!requesterNode.node.isAttached) {
                        InlineClassHelperKt.b("visitChildren called on an unattached node")
                    }
                    // This is a depth-first stack with an initial capacity of 16. Nodes are taken
                    // from the end, so the most recently pushed subtree is searched first.
                    val stack = MutableVector<Modifier.Node>(16)
                    val root = requesterNode.node
                    val child = root.f
                    if (child == null) {
                        DelegatableNodeKt.a(stack, root)
                    } else {
                        stack.add(child)
                    }

                    while (stack.size != 0) {
                        val top = stack.removeAt(stack.size - 1)
                        // When a node's d bits lack 0x400, nothing in its chain can match, so only
                        // its children are pushed.
                        if ((top.d and 0x400) == 0) {
                            DelegatableNodeKt.a(stack, top)
                            continue
                        }

                        var chainNode: Modifier.Node? = top
                        while (chainNode != null) {
                            if ((chainNode.c and 0x400) != 0) {
                                var node: Modifier.Node? = chainNode
                                var nodeBranches: MutableVector<Modifier.Node>? = null
                                while (node != null) {
                                    if (node is FocusTargetNode) {
                                        if (FocusTransactionsKt.b(node)) break@search
                                    } else if ((node.c and 0x400) != 0 && node is DelegatingNode) {
                                        var delegate = node.p
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.c and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    node = delegate
                                                } else {
                                                    if (nodeBranches == null) {
                                                        nodeBranches = MutableVector<Modifier.Node>(16)
                                                    }
                                                    if (node != null) {
                                                        nodeBranches.add(node)
                                                        node = null
                                                    }
                                                    nodeBranches.add(delegate)
                                                }
                                            }
                                            delegate = delegate.f
                                        }
                                        if (count == 1) continue
                                    }
                                    node = DelegatableNodeKt.b(nodeBranches)
                                }
                                // Only the first chain node whose c bits include 0x400 is
                                // searched. The break leaves the chain loop, so nothing below that
                                // node is pushed.
                                break
                            }
                            chainNode = chainNode.f
                        }
                    }
                }
            }
            // focusRequest runs in every case: after a focus target accepts, after the search
            // finds none, and after the empty-requester warning.
            focusRequest()

            Unit
        }

        26 -> {
            val dragScope = first as DragScope
            val draggableNode = second as DraggableNode
            // The reverse flag flips both axes before one is picked. For example, with Z true, a
            // delta of (3, -5) becomes (-3, 5), and a vertical drag passes 5.
            val delta = (p as DragEvent.DragDelta).a * (if (draggableNode.Z) -1.0f else 1.0f)
            // Only the component along the node's orientation reaches dragBy; the other axis is
            // dropped.
            dragScope.dragBy(if (draggableNode.K == Orientation.Vertical) delta.y else delta.x)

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
