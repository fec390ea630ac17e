// Some cases use library-internal declarations.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import java.io.IOException

import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap

import okhttp3.internal.cache.DiskLruCache

import ru.galnelio.core_utils.fragment.ktx.setFragmentResult
import ru.galnelio.core_utils.vibration.vibrate
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenResult
import ru.galnelio.feature_notifications.bans.BannedContentFragment
import ru.galnelio.feature_notifications.bans.BannedContentViewModel
import ru.galnelio.feature_notifications.bans.model.BannedContentParam
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsFragment
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsViewModel
import ru.galnelio.feature_statistics.mvvm.model.BlogStatisticsParam
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.auth.screens.changePassword.ChangePasswordFragment
import ru.galnelio.osnova.mvvm.companies.model.CompanyCategoryUiModel
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.DiscoveryFilterFragment
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksViewModel
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.BookmarkReactionsViewModel
import ru.galnelio.osnova.mvvm.fragment.donatedReactions.DonatedReactionsFragment
import ru.galnelio.osnova.mvvm.fragment.drafts.DraftsFragment
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.listitem.CategoryChipsView
import ru.galnelio.osnova.view.listitem.CommentsStartListItem
import ru.galnelio.osnova.view.listitem.comment.view.CommentContentDonateView
import ru.galnelio.osnova.view.listitem.comment.view.CommentHiddenHeaderView
import ru.galnelio.osnova.view.widget.navigation.BottomNavBar
import ru.galnelio.osnova.view.widget.postMenu.Button

/**
 * Picks behaviour by kind. Each branch casts target and p1 to the types it expects, so a
 * mismatched pair throws ClassCastException.
 */
class CaseDispatchFunction2(@JvmField val kind: Int, @JvmField val target: Any?) :
    Function1<Any?, Any?> {
    /**
     * Kind 29 has no branch of its own, so it always falls to the else branch, which formats edit
     * commands against this base command.
     */
    constructor(base: EditCommand, delegate: EditProcessor) : this(
      29,
      base,
   )
    override fun invoke(p1: Any?): Any? {
      return when (this.kind) {
         0 -> when {
	    // An identity check stops a collection that contains itself from being printed through its
	    // own toString.
	    p1 === target as AbstractCollection<*> -> "(this Collection)"
	    else -> p1.toString()
         }

         1 -> StringBuilder().run {
            val map = target as AbstractMap<*, *>
            val entry = p1 as Map.Entry<*, *>
            var it: Any? = entry.key
            // The key and the value are each checked against the map itself, e.g. key "a", value 1
            // gives "a=1".
            append((if (it === map) "(this Map)" else it.toString()) + '=')
            it = entry.value
            append(if (it === map) "(this Map)" else it.toString())
            toString()
         }

         2 -> (target as WebViewClient).let {
   p1 as Context
   WebView(p1).apply {
      // -1 is MATCH_PARENT for both width and height. A background colour of 0 makes the view
      // transparent.
      setLayoutParams(ViewGroup.LayoutParams(-1, -1))
      setBackgroundColor(0)
      setVerticalScrollBarEnabled(false)
      setHorizontalScrollBarEnabled(false)
      setScrollbarFadingEnabled(true)
      setWebViewClient(it)
      getSettings().apply {
         setJavaScriptEnabled(true)
         setDomStorageEnabled(true)
         // File access is off while content access is on. Mixed content uses compatibility mode.
         setAllowFileAccess(false)
         setAllowContentAccess(true)
         setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
         setSupportZoom(false)
         setBuiltInZoomControls(false)
         setDisplayZoomControls(false)
      }
   }
}

         // The id is passed on as a nullable Long.
         3 -> (p1 as AchievementListViewModel.Factory).create(AchievementsFragmentParam.List(target as Long?))

         4 -> {
   (p1 as SemanticsPropertyReceiver)[SelectionHandleInfoKey] = SelectionHandleInfo(
      Handle.Cursor,
      (target as OffsetProvider).provide(),
      SelectionHandleAnchor.Middle,
      true,
   )
   Unit
}

         // The fragment's lazy parameter is read only when the factory builds the model.
         5 -> (p1 as BannedContentViewModel.Factory).create((target as BannedContentFragment).paramLazy.value as BannedContentParam)

         6 -> {
   // Only the fragment and the pair's state are checked; nothing else is done.
   target as BaseFragment
   (p1 as Pair<*, *>).first as BaseViewModel.State
   Unit
}

         7 -> {
   val provider = target as BasicTextContextMenuProvider
   (p1 as DisposableEffectScope).onDispose { provider.cancel() }
}

         8 -> {
   val state = target as TooltipState
   (p1 as DisposableEffectScope).onDispose { state.onDispose() }
}

         9 -> (p1 as BlogStatisticsViewModel.Factory).create((target as BlogStatisticsFragment).paramDelegate.value as BlogStatisticsParam)

         10 -> (target as BookmarkReactionsViewModel).let {
   it.reactionsRoomSourceFactory.create(p1 as Int, it.reactionsCacheKey())
}

         11 -> (target as BookmarksViewModel).let {
   it.roomSourceFactory.create(
      it.reactionsCacheKey(),
      it.items,
      it.sectionState.value as BookmarksViewModel.Section,
      p1 as Int,
   )
}

         12 -> {
   val bar = target as BottomNavBar
   // Each tab view carries its tab id in the tag.
   val tabId = (p1 as View).tag as Int
   // A new tab is selected only if a listener exists and returns true. With no listener, the
   // current tab stays.
   if (bar.selectedTabId != tabId) {
      val listener = bar.tabsListener
      if (listener != null && listener.onTabSelected(tabId, null, true)) {
         bar.selectedTabId = tabId
         bar.updateTabs()
      }
   } else {
      // Reselecting the same tab still refreshes the tabs, even when no listener is set.
      bar.tabsListener?.onTabReselected(tabId)
      bar.updateTabs()
   }
   Unit
}

         13 -> {
   (target as Button).onClick?.invoke()
   Unit
}

         14 -> {
   (target as CategoryChipsView).listener?.onCategoryClick(p1 as CompanyCategoryUiModel)
   Unit
}

         15 -> {
   val fragment = target as ChangePasswordFragment
   // Analytics are sent only in restore mode, and before navigation.
   if (fragment.isRestoreMode()) {
      fragment.analyticsManager.send(AnalyticsEvent.Auth.RestorePassword.CloseTap)
   }
   fragment.findNavController().h()
   Unit
}

         16 -> {
   val receiver = this.target as SemanticsPropertyReceiver
   val node = p1 as ParentSemanticsNode
   // The flag is set before the node's block runs on the receiver. Semantics are invalidated
   // afterwards so the change is picked up.
   node.p = true
   node.o.invoke(receiver)
   node.invalidateSemantics()
   // This branch always returns false.
   false
}

         17 -> {
   val node = target as ClickableNode
   // A disabled node ignores the click.
   if (node.enabled) {
      node.onClick.invoke()
   }
   Unit
}

         18 -> {
   val donateView = target as CommentContentDonateView
   (p1 as View).vibrate()
   donateView.listener?.onDonateClick()
   Unit
}

         19 -> {
   (target as CommentHiddenHeaderView).listener?.onHiddenHeaderClick()
   Unit
}

         20 -> {
   (target as CommentsStartListItem).listener.onOptionsClick(p1 as Point)
   Unit
}

         21 -> {
   val fragment = target as DiscoveryFilterFragment
   val filter = p1 as DiscoveryFilter
   // These request and bundle keys must match the ones the receiver of the result reads.
   setFragmentResult(bundleOf("filter-bundle-key" to filter), fragment, "filter-request-key")
   Unit
}

         22 -> DiskLruCache.a(this.target as DiskLruCache, p1 as IOException)

         23 -> {
   (target as coil3.disk.DiskLruCache).l = true
   Unit
}

         24 -> {
   (target as DonatedReactionsFragment).findNavController().h()
   Unit
}

         25 -> {
   (target as DraftsFragment).findNavController().h()
   Unit
}

         26 -> {
   val handler = target as LineChartDragHandler
   val change = p1 as PointerInputChange
   // Only the horizontal delta is passed on. The change is consumed so no other handler acts on it
   // too.
   handler.invoke(change, change.positionChange().x)
   change.consume()
   Unit
}

         27 -> {
   val updater = target as DragOffsetUpdater
   val change = p1 as PointerInputChange
   // The same as the previous branch, but with the vertical delta.
   updater.invoke(change, change.positionChange().y)
   change.consume()
   Unit
}

         28 -> {
   val model = target as EditButtonViewModel
   val block = model.buttonBlock
   // Nothing happens if the block or its id is null. The removal result is published before
   // navigating back.
   if (block != null) {
      val blockId = block.id
      if (blockId != null) {
         model.crossScreenRepository.result.value = EditButtonScreenResult.Remove(blockId)
         model.action.value = EditButtonViewModel.Action.NavigateBack
      }
   }
   Unit
}

         else -> {
   val failedCommand = target as EditCommand
   val command = p1 as EditCommand
   // The command that failed gets " > " and the others get three spaces, so the lines align, e.g.
   // "   BackspaceCommand()".
   val builder = StringBuilder(if (failedCommand === command) " > " else "   ")
   val description = when (command) {
      is CommitTextCommand ->
         "CommitTextCommand(text.length=" + command.text.length + ", newCursorPosition=" + command.newCursorPosition + ')'
      is SetComposingTextCommand ->
         "SetComposingTextCommand(text.length=" + command.text.length + ", newCursorPosition=" + command.newCursorPosition + ')'
      is SetComposingRegionCommand -> command.toString()
      is DeleteSurroundingTextCommand -> command.toString()
      is DeleteSurroundingTextInCodePointsCommand -> command.toString()
      is SetSelectionCommand -> command.toString()
      is FinishComposingTextCommand -> "FinishComposingTextCommand()"
      is BackspaceCommand -> "BackspaceCommand()"
      is DeleteAllCommand -> "DeleteAllCommand()"
      else -> {
         // A class with no name gets a fixed placeholder.
         val name = command::class.f()
         "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
      }
   }
   builder.append(description).toString()
}
         }
   }
}
