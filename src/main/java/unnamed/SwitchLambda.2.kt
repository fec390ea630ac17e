package unnamed

import android.animation.Animator
import android.app.Dialog
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.appcompat.app.AlertController
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.`InfiniteTransitionKt$animateValue$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.sqlite.SQLiteConnection

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

import ir.ehsannarmani.compose_charts.components.`LabelHelperKt$LabelHelper$lambda$3$lambda$2$$inlined$items$default$1`
import ir.ehsannarmani.compose_charts.components.`LabelHelperKt$LabelHelper$lambda$3$lambda$2$$inlined$items$default$4`
import ir.ehsannarmani.compose_charts.components.`LabelHelperKt$LabelHelper$lambda$3$lambda$2$$inlined$items$default$5`

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch

import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_utils.context.ktx.selectableBackground
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.navGraph.addComposableRoute
import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.getLocationOnScreen
import ru.galnelio.core_utils.view.ktx.spToPx
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_editor_ui.component.tools.EditorBottomToolsItems1
import ru.galnelio.feature_editor_ui.component.tools.EditorBottomToolsItems2
import ru.galnelio.feature_editor_ui.component.tools.EditorBottomToolsItems3
import ru.galnelio.feature_editor_ui.component.tools.EditorBottomToolsItems4
import ru.galnelio.feature_editor_ui.delegate.editorTools.EditorToolsDelegateImpl
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment
import ru.galnelio.feature_editor_ui.mvvm.EditorNavContentLambda
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsState
import ru.galnelio.feature_gallery.mvvm.model.GalleryState
import ru.galnelio.osnova.db.dao.EntryDao_Impl
import ru.galnelio.osnova.db.dao.GifDao_Impl
import ru.galnelio.osnova.db.dao.LocateDao_Impl
import ru.galnelio.osnova.db.dao.MentionDao_Impl
import ru.galnelio.osnova.db.dao.MessengerDao_Impl
import ru.galnelio.osnova.db.entities.DBMessengerAuthor
import ru.galnelio.osnova.db.entities.DBMessengerChannel
import ru.galnelio.osnova.db.entities.DBMessengerChannelSettings
import ru.galnelio.osnova.db.entities.DBSingle
import ru.galnelio.osnova.db.entities.GifDb
import ru.galnelio.osnova.db.entities.LocateDb
import ru.galnelio.osnova.db.pojo.MessengerChannelPOJO
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.mvvm.model.MessengerChatModel
import ru.galnelio.osnova.mvvm.model.entry.EntryModelCommentCollapseLambda
import ru.galnelio.osnova.mvvm.model.entry.EntryModelCommentTextCopyLambda
import ru.galnelio.osnova.mvvm.model.entry.EntryModelEntryComplaintLambda
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.mvvm.model.homechild.HomeChildModelPostComplaintLambda
import ru.galnelio.osnova.sdk.enums.CommentsSorting
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.listitem.FileListItem
import ru.galnelio.osnova.view.widget.FeedSortingView
import ru.galnelio.osnova.view.widget.FeedSortingViewClickListener
import ru.galnelio.osnova.view.widget.fileitem.FileUploader
import ru.galnelio.osnova.view.widget.game.GameItem
import ru.galnelio.osnova.view.widget.messages.FeedSortingMenu

/**
 * One-argument callback that runs one of several small actions, chosen by [tag],
 * on the captured [first] and [second] values.
 */
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * Dispatches on tag. Each branch casts first, second and value to the types it needs, so a tag
     * paired with the wrong captured values throws ClassCastException. Any tag above 28 falls
     * through to the messenger author branch. Most branches return Unit, but tags 4, 19, 22 and 23
     * and the DAO branches return a value the caller may use.
     */
    override fun invoke(value: Any?): Any? {
        return when (tag) {
            0 -> {
                val state = first as EditorToolsState.Default
                val callbacks = second as EditorToolsCallbacks
                val scope = value as LazyListScope
                val toolsState = state.commonTools
                val keyLambda = ToolKeyLambda(9)
                val defaultContentType = EditorBottomToolsItems1.INSTANCE
                // The list gets one item per entry in commonTools.items. An empty list adds no
                // items.
                val size = toolsState.items.size
                val key = EditorBottomToolsItems2(keyLambda, toolsState)
                val contentType = EditorBottomToolsItems3(toolsState, defaultContentType)
                val itemContent = EditorBottomToolsItems4(toolsState, callbacks)
                (scope as LazyListIntervalContent).h(
                    size,
                    key,
                    contentType,
                    ComposableLambdaImpl(802480018, itemContent, true),
                )
                Unit
            }
            1 -> {
                val fragment = first as EditorFragment
                val navController = second as NavHostController
                val builder = value as NavGraphBuilder
                val postId = fragment.args.postId
                val selectedTopicId = fragment.args.selectedTopicId
                val repostOriginalPostId = fragment.args.repostOriginalPostId
                // Placeholder names in the route must match the navArgument names. The defaults
                // come from the fragment arguments read when the graph is built.
                builder.composable(
                    route = "editor/{postId}/{selectedTopicId}/{repostOriginalPostId}",
                    arguments = listOf(
                        navArgument("selectedTopicId") {
                            type = NavType.LongType
                            defaultValue = selectedTopicId
                        },
                        navArgument("postId") {
                            type = NavType.LongType
                            defaultValue = postId
                        },
                        navArgument("repostOriginalPostId") {
                            type = NavType.LongType
                            defaultValue = repostOriginalPostId
                        },
                    ),
                    content = ComposableLambdaImpl(81142885, ComposableRouteContent(fragment, navController), true),
                )
                // selectedTopicId has no default here, so this route needs the id in the path.
                builder.addComposableRoute(
                    route = "topic_chooser/{selectedTopicId}",
                    arguments = listOf(
                        navArgument("selectedTopicId") { type = NavType.LongType },
                    ),
                    content = ComposableLambdaImpl(-595802889, ComposableRouteContent(navController, 2), true),
                )
                builder.addComposableRoute(
                    route = "edit_quiz",
                    content = ComposableLambdaImpl(1274538734, EditorNavContentLambda(navController, 0), true),
                )
                builder.addComposableRoute(
                    route = "edit_person",
                    content = ComposableLambdaImpl(815903215, EditorNavContentLambda(navController, 1), true),
                )
                builder.addComposableRoute(
                    route = "edit_button",
                    content = ComposableLambdaImpl(357267696, EditorNavContentLambda(navController, 2), true),
                )
                Unit
            }
            2 -> {
                val viewModel = first as EditorViewModel
                @Suppress("UNCHECKED_CAST")
                val linkSelectorIsActive = second as MutableState<Boolean>
                val link = value as String
                val editorTools = viewModel.editorTools
                // Tag 4 turns each selected range into a link style built from this link. The
                // selector state is cleared only after the style is applied.
                editorTools.applyStringStyle(SwitchLambda(link, editorTools, 4))
                linkSelectorIsActive.value = false
                Unit
            }
            3 -> {
                val mode = first as EditorState.Edit.Mode
                val callbacks = second as EditorBlockCallbacks
                @Suppress("UNUSED_VARIABLE")
                val offset = value as Offset
                // Taps under the blocks reach the callback only in NONE mode, and the offset is
                // not used.
                if (mode == EditorState.Edit.Mode.NONE) {
                    callbacks.onUnderBlocksSpaceClicked.invoke()
                }
                Unit
            }
            4 -> {
                val link = first as String
                val delegate = second as EditorToolsDelegateImpl
                val range = value as IntRange
                // The link color is resolved from the delegate's context on every call, once per
                // styled range.
                val color = delegate.context.getColor(2131100818)
                StringStyle.Link(range, link, color)
            }
            // The DAO branches run their helper on the connection passed as value and return its
            // result unchanged.
            5 -> EntryDao_Impl.runWithIdAndText(first as Int?, second as String, value as SQLiteConnection)
            6 -> EntryDao_Impl.runWithSingle(first as EntryDao_Impl, second as DBSingle, value as SQLiteConnection)
            7 -> {
                val fragment = first as EntryFragment
                val menu = second as Menu
                val id = value as Int
                // Ids with no branch here, such as 12, 13 and 16, fall through and do nothing.
                when (id) {
                    0 -> {
                        val model = fragment.model
                        val commentId = menu.id
                        model.votesDelegate.showVotes(commentId)
                        fragment.analyticsManager.logEvent(AnalyticsEvent.Comment.More.VotesTap)
                    }

                    1 -> {
                        val model = fragment.model
                        val commentId = menu.id
                        // Builds siteUrl + "/e/" + entryId + "?comment=" + commentId. Example:
                        // entry 42 and comment 7 give "<siteUrl>/e/42?comment=7".
                        val url = (model.flavorConfiguration as FlavorConfigurationImpl).siteUrl +
                            "/e/" + model.entryId + "?comment=" + commentId
                        ShareHelper.copyToClipboard(model.context, url, ShareCallbackLambda(8, model))
                        model.analyticsManager.logEvent(AnalyticsEvent.Comment.More.CopyLinkTap)
                    }

                    2 -> {
                        val model = fragment.model
                        val commentId = menu.id
                        model.viewModelScope.launch(
                            EmptyCoroutineContext,
                            CoroutineStart.DEFAULT,
                            EntryModelCommentTextCopyLambda(commentId, null, model),
                        )
                    }

                    3 -> {
                        val commentId = menu.id
                        val builder = MaterialAlertDialogBuilder(fragment.requireContext(), 2132084091)
                        // IntRef starts at 0. The same holder goes to both the choice listener and
                        // the confirm listener, so the confirm listener reads whatever the holder
                        // contains when it is pressed.
                        val checkedItem = Ref.IntRef()
                        builder.e(2132017235)
                        builder.c(2132017205, null)
                        val checked = checkedItem.element
                        val choiceListener = ChoiceListener(0, checkedItem)
                        // Single-choice list of complaint reasons
                        val params: AlertController.AlertParams = builder.a
                        params.o = params.a.resources.getTextArray(2130903066)
                        params.q = choiceListener
                        params.v = checked
                        params.u = true
                        builder.d(2132017208, EntryDialogClickListener(fragment, checkedItem, commentId))
                        val alertDialog: Dialog = builder.create()
                        // The width override only applies when the dialog has a window with
                        // attributes; otherwise the dialog keeps its default width. Copying the
                        // current attributes keeps every other window setting and replaces only
                        // the width, and this happens before show().
                        val window = alertDialog.window
                        if (window != null) {
                            val attributes = window.attributes
                            if (attributes != null) {
                                val w = alertDialog.window
                                if (w != null) {
                                    val lp = WindowManager.LayoutParams()
                                    lp.copyFrom(attributes)
                                    // getDimension returns pixels as a float, and toInt drops the
                                    // fraction.
                                    lp.width = builder.context.resources.getDimension(2131166266).toInt()
                                    w.attributes = lp
                                }
                            }
                        }
                        alertDialog.show()
                        fragment.analyticsManager.logEvent(AnalyticsEvent.Comment.More.ReportTap)
                    }

                    4 -> {
                        val model = fragment.model
                        val commentId = menu.id
                        model.commentActionsDelegate.hideComment(commentId)
                    }

                    5 -> fragment.model.editComment(menu.id)

                    6 -> {
                        val model = fragment.model
                        val commentId = menu.id
                        model.viewModelScope.launch(
                            EmptyCoroutineContext,
                            CoroutineStart.DEFAULT,
                            EntryModelCommentCollapseLambda(commentId, null, model),
                        )
                    }

                    7 -> fragment.model.setCommentsSorting(CommentsSorting.HOTNESS)

                    8 -> fragment.model.setCommentsSorting(CommentsSorting.DATE)

                    9 -> fragment.model.changeCommentFavoriteState(menu.id)

                    10 -> fragment.model.changeCommentPinState(true, menu.id)

                    11 -> fragment.model.changeCommentPinState(false, menu.id)

                    14 -> {
                        val model = fragment.model
                        model.viewModelScope.launch(
                            EmptyCoroutineContext,
                            CoroutineStart.DEFAULT,
                            EntryModelEntryComplaintLambda(null, model),
                        )
                    }

                    // Post actions take an Int, so the menu id is converted with toInt.
                    15 -> fragment.model.deletePost(menu.id.toInt())

                    17 -> fragment.model.toggleFavorite(menu.id.toInt())

                    18 -> fragment.model.bookmarkPost(menu.id.toInt())

                    19 -> {
                        val model = fragment.model
                        val commentId = menu.id
                        // Unsubscribe passes false and subscribe passes true, each with its own
                        // pair of message resources.
                        model.commentActionsDelegate.changeSubscription(commentId, false, 2132017578, 2132017577)
                    }

                    20 -> {
                        val model = fragment.model
                        val commentId = menu.id
                        model.commentActionsDelegate.changeSubscription(commentId, true, 2132017576, 2132017575)
                    }

                    21 -> {
                        val model = fragment.model
                        val commentId = menu.id
                        model.showDonationDialog(
                            model,
                            DonationDelegate.DonationContent.Comment(commentId, 0),
                        )
                    }
                }
                Unit
            }
            8 -> {
                val view = first as FeedSortingView
                val listener = second as FeedSortingView.Listener
                @Suppress("UNUSED_VARIABLE")
                val point = value as Point
                val binding = view.binding
                // rootBottom is the screen y of the view's bottom edge. Example: top 200px and
                // height 120px give 320. At density 2 the anchor is x 32 and y 312, which is 4dp
                // above that edge.
                val rootTop = binding.root.getLocationOnScreen().y
                val rootBottom = binding.root.height + rootTop
                val menu = FeedSortingMenu(
                    view,
                    Point(16.dpToPxInt(view.context), rootBottom - 4.dpToPxInt(view.context)),
                    view.titles,
                    view.currentPosition,
                    FeedSortingViewClickListener(view, listener),
                )
                // A tap while this menu's popup is showing closes it instead of opening a second
                // one.
                val shownWindow = menu.popupWindow
                if (shownWindow != null && shownWindow.isShowing) {
                    menu.popupWindow?.dismiss()
                } else {
                    if (menu.container == null) {
                        menu.container = LinearLayoutCompat(view.context, null)
                    }
                    val container = menu.container
                    if (container != null) {
                        container.orientation = 1
                        container.setPadding(0, 6.dpToPxInt(container.context), 0, 6.dpToPxInt(container.context))
                        // Int.MIN_VALUE is the MeasureSpec AT_MOST mode, so the container is
                        // capped at 1000dp each way. This measure runs before any rows are added.
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(1000.dpToPxInt(container.context), Int.MIN_VALUE)
                        container.measure(
                            widthSpec,
                            View.MeasureSpec.makeMeasureSpec(1000.dpToPxInt(container.context), Int.MIN_VALUE),
                        )
                    }
                    val itemWidth = 229.dpToPxInt(view.context)
                    val itemHeight = 44.dpToPxInt(view.context)
                    for (item in menu.items) {
                        val row = LinearLayoutCompat(view.context, null)
                        row.background = view.context.selectableBackground(null)
                        row.setOnClickListener(MenuItemClickListener(menu, item, 6))
                        row.layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)

                        val icon = AppCompatImageView(view.context, null)
                        val iconRes = item.iconRes
                        // Items with no iconRes get a null drawable. The 24dp icon slot is still
                        // added, which keeps titles aligned with rows that have icons.
                        val drawable: Drawable? = if (iconRes != null) {
                            DrawableHelper.getTintedDrawable(iconRes.toInt(), icon.context, 2131100778)
                        } else {
                            null
                        }
                        icon.setImageDrawable(drawable)
                        val iconParams = LinearLayoutCompat.LayoutParams(24.dpToPxInt(icon.context), -2)
                        iconParams.gravity = 8388627
                        iconParams.marginStart = view.resources.getDimension(2131165265).toInt()
                        icon.layoutParams = iconParams
                        row.addView(icon)

                        val title = MaterialTextView(view.context, null)
                        title.text = item.title
                        title.setTextColor(title.context.getColor(2131100824))
                        title.gravity = 8388627
                        title.setAllCaps(false)
                        title.setTextSize(2, 16.0f)
                        title.setLineHeight(24.spToPx(title.context))
                        val titleParams = LinearLayoutCompat.LayoutParams(-2, -2)
                        titleParams.gravity = 8388627
                        titleParams.marginStart = 16.dpToPxInt(title.context)
                        titleParams.marginEnd = 16.dpToPxInt(title.context)
                        title.layoutParams = titleParams
                        title.setLastBaselineToBottomHeight(7.spToPx(title.context))
                        row.addView(title)

                        menu.container?.addView(row)
                    }
                    val popupWindow = PopupWindow(menu.container, -2, -2)
                    popupWindow.elevation = 10.dpToPxInt(view.context).toFloat()
                    val background = DrawableHelper.gradientBuilder(view.context)
                    background.setColorRes(2131100761)
                    background.setCornerRadius(8)
                    popupWindow.setBackgroundDrawable(background.build())
                    // Focusable together with outside touchable lets a tap outside the popup
                    // dismiss it.
                    popupWindow.isFocusable = true
                    popupWindow.isClippingEnabled = true
                    popupWindow.isOutsideTouchable = true
                    popupWindow.inputMethodMode = 2
                    popupWindow.softInputMode = 0
                    popupWindow.animationStyle = 2132084128
                    popupWindow.contentView?.isFocusableInTouchMode = true
                    popupWindow.setOnDismissListener(DismissListener(0))
                    // Example: right 1080 and itemWidth 458 (229dp at density 2). An anchor x of
                    // 32 opens at 32, and an anchor x of 700 opens at 242.
                    val right = view.right
                    val anchor = menu.point
                    val x = anchor.x
                    // Open to the left of the anchor when it lies in the right half of the view
                    popupWindow.showAtLocation(view, 8388659, if (x > right / 2) x - itemWidth else x, anchor.y)
                    // The popup is stored on the menu so that a later tap can find it showing and
                    // dismiss it.
                    menu.popupWindow = popupWindow
                }
                Unit
            }
            9 -> {
                val type = first as FileUploader.Type
                val item = second as FileListItem
                val data = item.fileData
                // This matches on ordinal, not on enum names, so reordering FileUploader.Type
                // changes which branch runs. Ordinals 0 and 4, and any above 5, do nothing.
                when (type.ordinal) {
                    1, 3 -> {
                        // The remote url is preferred over the local file path. If both are null,
                        // the listener is not called.
                        val path = data.url ?: data.file?.path
                        if (path != null) item.listener?.onActionWithText(path)
                    }

                    2, 5 -> {
                        val uuid = data.uuid
                        // A non-empty uuid always wins and becomes an mp4 url. Otherwise this
                        // falls back to the remote url and then to the local file path.
                        val text =
                            if (!uuid.isNullOrEmpty()) LeonardoOsnova.buildMp4Url(uuid) else data.url ?: data.file?.path
                        if (text != null) item.listener?.onActionWithText(text)
                    }
                }
                Unit
            }
            10 -> {
                // The interaction is emitted whether or not a throwable was passed.
                val interactionSource = first as MutableInteractionSource
                val interaction = second as Interaction
                @Suppress("UNUSED_VARIABLE")
                val throwable = value as Throwable?
                interactionSource.tryEmit(interaction)
                Unit
            }

            11 -> {
                val parentHandler = first as Function0<*>?
                val fragment = second as Fragment
                // A parent handler, when present, replaces navigating up, so only one of the two
                // ever runs.
                if (parentHandler != null) {
                    parentHandler.invoke()
                } else {
                    fragment.navigateUpOrFinish()
                }
                Unit
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = first as Function1<Any?, Any?>
                val item = second as GalleryState.Item.Playable
                @Suppress("UNUSED_VARIABLE")
                val surface = value as Surface
                // The surface itself is ignored; its arrival only triggers the callback with the
                // item id.
                callback.invoke(item.id)
                Unit
            }

            13 -> {
                val gameView = first as GameItem
                val data = second as GameItem.GameData
                @Suppress("UNUSED_VARIABLE")
                val clickedView = value as View
                // darkenedAction runs only on the first click. Later clicks set caught and alpha
                // again but never repeat the action.
                if (!gameView.caught) data.darkenedAction.perform()
                gameView.caught = true
                gameView.alpha = 0.5f
                Unit
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val gifs = second as List<GifDb>
                GifDao_Impl.runWithGifs(first as GifDao_Impl, gifs, value as SQLiteConnection)
            }

            15 -> GifDao_Impl.runWithGif(first as GifDao_Impl, second as GifDb, value as SQLiteConnection)

            16 -> {
                // The pending runnable is removed whatever the throwable is, so normal completion
                // and failure both drop it.
                val mainHandler = first as HandlerContext
                val runnable = second as ActionRunnable
                @Suppress("UNUSED_VARIABLE")
                val throwable = value as Throwable?
                mainHandler.c.removeCallbacks(runnable)
                Unit
            }

            17 -> {
                val fragment = first as HomeChildFragment
                val menu = second as Menu
                val id = value as Int
                // Ids 102 and above 106 fall through and do nothing.
                when (id) {
                    100 -> {
                        val model = fragment.model
                        val postId = menu.id.toInt()
                        model.postEditDelegate.openEditor(postId)
                    }

                    101 -> {
                        val model = fragment.model
                        val postId = menu.id.toInt()
                        model.viewModelScope.launch(
                            EmptyCoroutineContext,
                            CoroutineStart.DEFAULT,
                            HomeChildModelPostComplaintLambda(postId, null, model),
                        )
                    }

                    103 -> fragment.model.deletePost(menu.id.toInt())

                    104 -> fragment.model.bookmarkPost(menu.id.toInt())

                    105 -> fragment.model.toggleFavorite(menu.id.toInt())

                    106 -> fragment.model.openReactions(menu.id.toInt())
                }
                Unit
            }

            18 -> {
                val path = first as AndroidPath
                val target = second as IndicatorLineNode
                val drawScope = value as ContentDrawScope
                // Content is drawn first so that the path is painted over it.
                drawScope.drawContent()
                val drawColor = target.x!!.d() as Color
                drawScope.drawPath(path, SolidColor(drawColor))
                Unit
            }

            // The returned onDispose object is the effect's disposal step.
            19 -> {
                val infiniteTransition = first as InfiniteTransition
                val animationState = second as InfiniteTransition.TransitionAnimationState<*, *>
                @Suppress("UNUSED_VARIABLE")
                val effectScope = value as DisposableEffectScope
                infiniteTransition.a.c(animationState)
                infiniteTransition.b.value = true
                `InfiniteTransitionKt$animateValue$lambda$2$0$$inlined$onDispose$1`(infiniteTransition, animationState)
            }

            20 -> {
                // The view is set to GONE before onEnd runs, so onEnd always sees it hidden. The
                // animator argument is ignored and may be null.
                val view = first as View
                val onEnd = second as Function0<*>
                @Suppress("UNUSED_VARIABLE")
                val animator = value as Animator?
                view.visibility = View.GONE
                onEnd.invoke()
                Unit
            }

            21 -> {
                val labels = first as ArrayList<*>
                val labelStyle = second as TextStyle
                val scope = value as LazyGridScope
                // No key is passed, so grid items are identified by their position in labels.
                val size = labels.size
                val defaultContentType = `LabelHelperKt$LabelHelper$lambda$3$lambda$2$$inlined$items$default$1`.e
                val contentType = `LabelHelperKt$LabelHelper$lambda$3$lambda$2$$inlined$items$default$4`(labels, defaultContentType)
                val itemContent = `LabelHelperKt$LabelHelper$lambda$3$lambda$2$$inlined$items$default$5`(labels, labelStyle)
                (scope as LazyGridIntervalContent).g(
                    size,
                    null,
                    contentType,
                    ComposableLambdaImpl(699646206, itemContent, true),
                )
                Unit
            }

            22 -> {
                val spanLayoutProvider = first as LazyGridSpanLayoutProvider
                val measuredLineProvider = second as LazyGridMeasuredLineProvider
                val configuration = spanLayoutProvider.b(value as Int)
                var itemIndex = configuration.a
                val spans = configuration.b
                // Pairs each item of the line with the constraints for its span
                val result = ArrayList<Pair<Int, Constraints>>(spans.size)
                // startSlot is the running sum of spans and itemIndex goes up by one per span.
                // Example: spans 1, 2, 1 give start slots 0, 1 and 3 for three consecutive item
                // indices.
                var startSlot = 0
                for (index in spans.indices) {
                    val span = spans[index].a.toInt()
                    val constraints = Constraints(measuredLineProvider.a(startSlot, span))
                    result.add(Pair(itemIndex, constraints))
                    itemIndex++
                    startSlot += span
                }
                result
            }

            23 -> {
                val lineProvider = first as LazyGridMeasuredLineProvider
                val itemProvider = second as LazyGridMeasuredItemProvider
                val index = value as Int
                val layoutProvider = lineProvider.e
                val currentLineSpan = layoutProvider.e(index)
                itemProvider.c(index, lineProvider.a(0, currentLineSpan), 0, currentLineSpan, itemProvider.d)
            }

            24 -> LocateDao_Impl.runWithLocate(first as LocateDao_Impl, second as LocateDb, value as SQLiteConnection)

            25 -> {
                @Suppress("UNCHECKED_CAST")
                val locates = second as List<LocateDb>
                LocateDao_Impl.runWithLocates(first as LocateDao_Impl, locates, value as SQLiteConnection)
            }

            26 -> MentionDao_Impl.runWithMentions(first as MentionDao_Impl, second as List<*>, value as SQLiteConnection)

            27 -> {
                val model = first as MessengerChatModel
                @Suppress("UNCHECKED_CAST")
                val channelData = second as MediatorLiveData<MessengerChannelPOJO>
                val channel = value as MessengerChannelPOJO?
                if (channel != null) {
                    val settings: DBMessengerChannelSettings? = channel.settings
                    // A channel with no settings falls back to the current time in milliseconds.
                    val readBeforeTime =
                        if (settings != null) settings.readBeforeTime else System.currentTimeMillis()
                    val itemsManager = model.itemsManager
                    itemsManager.readBeforeTime = readBeforeTime
                    // readBeforeTime is assigned before update() so the update uses the new value.
                    // The channel is passed on only after the items manager has been updated.
                    itemsManager.update()
                    channelData.k(channel)
                }
                Unit
            }

            28 -> MessengerDao_Impl.runWithChannel(first as MessengerDao_Impl, second as DBMessengerChannel, value as SQLiteConnection)

            else -> MessengerDao_Impl.runWithAuthor(first as MessengerDao_Impl, second as DBMessengerAuthor, value as SQLiteConnection)
        }
    }
}
