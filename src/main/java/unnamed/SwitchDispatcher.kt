/*
 * Bundles many small callbacks into one Function1: each instance captures two values plus a case
 * number, and invoke combines them with the single argument it receives. Room-style cases take a
 * SQLiteConnection and insert or update rows. Compose cases receive a scope (draw, graphics layer,
 * placement or disposable effect) and either act on it or register cleanup through onDispose. Case
 * 6 builds a case 7 instance as its draw lambda, so both cases must keep matching argument orders.
 * LiveData cases push values into a MediatorLiveData.
 */
package unnamed

import android.view.View

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.modifier.AddTextContextMenuDataComponentsNode
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.MediatorLiveData
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import androidx.work.impl.model.WorkTypeConverters

import kotlin.jvm.internal.Ref

import ru.galnelio.osnova.db.dao.SearchHistoryDao_Impl
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl
import ru.galnelio.osnova.db.dao.TimeoutDao_Impl
import ru.galnelio.osnova.db.dao.TopicDao_Impl
import ru.galnelio.osnova.db.dao.achievements.UserAchievementDao_Impl
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.entities.DBTimeout
import ru.galnelio.osnova.db.entities.SearchHistoryDb
import ru.galnelio.osnova.mvvm.fragment.SubsiteEntriesFragment
import ru.galnelio.osnova.mvvm.model.SubsiteEntriesModel
import ru.galnelio.osnova.mvvm.model.entry.Menu

/**
 * The caseIndex chosen at construction fixes how first, second and the invoke argument are cast. A
 * mismatched type fails with ClassCastException at invoke, not at construction.
 */
class SwitchDispatcher(val first: Any?, val second: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    when(caseIndex) {
      // Cases 0, 1, 2, 11, 12 and 20 delegate to static DAO helpers and return whatever those
      // helpers return.
      0 -> return SearchHistoryDao_Impl.insertEntry(first as SearchHistoryDao_Impl, second as SearchHistoryDb, value as SQLiteConnection)
      1 -> return SubsiteDao_Impl.insertSubsites(first as SubsiteDao_Impl, second as List<DBSubsite>, value as SQLiteConnection)
      2 -> return SubsiteDao_Impl.insertSubsite(first as SubsiteDao_Impl, second as DBSubsite, value as SQLiteConnection)
      3 -> {
        val fragment: SubsiteEntriesFragment = first as SubsiteEntriesFragment
        val menu: Menu = second as Menu
        val itemId: Int = value as Int
        // Item ids 101 and 103 to 106 each forward the menu id, narrowed to Int, to a different
        // view-model handler. Any other id triggers none of them.
        if (itemId == 101) {
          fragment.getViewModel().onPostComplaintClicked(menu.id.toInt())
        } else if (itemId == 103) {
          fragment.getViewModel().onPostMenuItem103Clicked(menu.id.toInt())
        } else if (itemId == 104) {
          fragment.getViewModel().onPostMenuItem104Clicked(menu.id.toInt())
        } else if (itemId == 105) {
          fragment.getViewModel().onPostMenuItem105Clicked(menu.id.toInt())
        } else if (itemId == 106) {
          fragment.getViewModel().onPostMenuItem106Clicked(menu.id.toInt())
        }
        // For a SORTING menu the item id is used directly as an ordinal into Sorting.values(). For
        // example, id 2 selects the third constant. An id outside that range throws
        // ArrayIndexOutOfBoundsException. The menu state is set to false only after the sorting
        // has been applied.
        if (menu.type == Menu.Type.SORTING) {
          val model: SubsiteEntriesModel = fragment.getViewModel()
          model.setSorting(SubsiteEntriesModel.Sorting.values()[itemId])
          model.sortingMenuState.setValue(false)
        }
        return Unit
      }
      4 -> {
        val dao = first as SystemIdInfoDao_Impl
        val info = second as SystemIdInfo
        val connection = value as SQLiteConnection
        // Cases 4, 22 and the else branch each insert one entity through the DAO's b on the
        // caller's connection and return Unit.
        dao.b.insert(connection, info)
        return Unit
      }
      5 -> {
        val handler = first as EventHandler
        val node = value as TraversableNode
        // A node reached through this traversal that is not an
        // AddTextContextMenuDataComponentsNode is treated as a programming error, not skipped.
        if (node !is AddTextContextMenuDataComponentsNode) {
          throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
        }
        handler.invoke(node.o)
        return true
      }
      6 -> {
        val shape = first as Shape
        val colorProducer = second as ColorProducer
        val scope = value as CacheDrawScope
        // The outline is computed once, from the cache scope's size, direction and density. Only
        // the color is fetched again on each draw, through the case 7 lambda.
        val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
        return scope.onDrawBehind(SwitchDispatcher(outline, colorProducer, 7) as DrawScope.() -> Unit)
      }
      7 -> {
        val outline = first as Outline
        val colorProducer = second as ColorProducer
        val scope = value as DrawScope
        scope.drawOutline(outline, colorProducer())
        return Unit
      }
      8 -> {
        val pressedState = first as MutableState<PressInteraction.Press?>
        val interactionSource = second as MutableInteractionSource
        val scope = value as DisposableEffectScope
        // On disposal, a press that is still recorded is cancelled on the interaction source and
        // the state is cleared. Without this, observers could keep seeing a press that never
        // ended.
        return scope.onDispose {
          val press = pressedState.value
          if (press != null) {
            interactionSource.tryEmit(PressInteraction.Cancel(press))
            pressedState.value = null
          }
        }
      }
      9 -> {
        val linkScope: TextLinkScope = first as TextLinkScope
        val linkRange: AnnotatedString.Range<*> = second as AnnotatedString.Range<*>
        val layerScope = value as GraphicsLayerScope
        val text: AnnotatedString = linkScope.b
        val layoutState = linkScope.a
        val current = layoutState.value as TextLayoutResult?
        val path: Path?
        if (text == current?.layoutInput?.text) {
          val layoutResult = layoutState.value as TextLayoutResult?
          if (layoutResult != null) {
            val paragraph: MultiParagraph = layoutResult.multiParagraph
            val range = TextLinkScope.c(linkRange, layoutResult)
            if (range != null) {
              val end: Int = range.c
              val start: Int = range.b
              val rangePath = layoutResult.getPathForRange(start, end)
              val firstBox: Rect = layoutResult.b(start)
              // The last character is taken as end minus 1. For a range of 5 to 9, the boxes of
              // characters 5 and 8 are measured.
              val lastIndex = end - 1
              val lastBox: Rect = layoutResult.b(lastIndex)
              // On a single line the shape starts at the leftmost box, otherwise at the line start
              val left = if (paragraph.d(start) == paragraph.d(lastIndex)) Math.min(lastBox.a, firstBox.a) else 0.0f
              val top = firstBox.b
              // The left value occupies the high 32 bits and the top value the low 32 bits, each
              // as raw float bits.
              val packedOffset = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
              // Moves the path by the negated offset
              rangePath.i(packedOffset xor 0x8000000080000000UL.toLong())
              path = rangePath
            } else {
              path = null
            }
          } else {
            path = null
          }
        } else {
          path = null
        }
        var shape: Shape? = null
        if (path != null) {
          // The shape ignores size, direction and density and always returns the same precomputed
          // path.
          shape = object : Shape {
            override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
              Outline.Generic(path)
          }
        }
        if (shape != null) {
          layerScope.shape = shape
          layerScope.clip = true
        }
        return Unit
      }
      10 -> {
        val placements = first as List<Pair<Placeable, IntOffset>>?
        val lazyPlacements = second as List<Pair<Placeable, (() -> IntOffset)?>>?
        val scope = value as Placeable.PlacementScope
        if (placements != null) {
          val size = placements.size
          // Eagerly positioned placeables are placed first, in list order, at their stored packed
          // offsets.
          for (i in 0 until size) {
            val pair = placements[i]
            Placeable.PlacementScope.h(scope, pair.first, pair.second.packedValue)
          }
        }
        if (lazyPlacements != null) {
          val size = lazyPlacements.size
          for (i in 0 until size) {
            val pair = lazyPlacements[i]
            val placeable = pair.first
            val offsetProvider = pair.second
            // Offset providers run at placement time. A null provider places the item at packed
            // offset 0.
            val offset: Long = if (offsetProvider != null) offsetProvider().packedValue else 0L
            Placeable.PlacementScope.h(scope, placeable, offset)
          }
        }
        return Unit
      }
      11 -> return TimeoutDao_Impl.insertTimeout(first as TimeoutDao_Impl, second as DBTimeout, value as SQLiteConnection)
      12 -> return TopicDao_Impl.insertTopics(first as TopicDao_Impl, second as List<*>, value as SQLiteConnection)
      13 -> {
        val liveData = first as MediatorLiveData<Any?>
        val firstTime = second as Ref.BooleanRef
        val current: Any? = liveData.value
        // Emits on the first call, on a change from null to non-null, or on a change to a
        // different value. After the first call, repeating an equal value emits nothing, and so
        // does null following null. For example, the inputs A, A, B emit A, then B.
        if (firstTime.element || current == null && value != null || current != null && current != value) {
          firstTime.element = false
          liveData.k(value)
        }
        return Unit
      }
      14 -> {
        (first as MediatorLiveData<Any?>).k((second as Function1<Any?, Any?>).invoke(value))
        return Unit
      }
      15 -> {
        val parent = first as Transition<*>
        val child = second as Transition<*>
        val scope = value as DisposableEffectScope
        // Cases 15 and 17 add to a parent collection on entry and remove the same object on
        // dispose, so every registration is undone.
        parent.j.add(child)
        return scope.onDispose { parent.j.remove(child) }
      }
      16 -> {
        val transition = first as Transition<*>
        val deferredAnimation = second as Transition<*>.DeferredAnimation<*, *>
        val scope = value as DisposableEffectScope
        // Only the removal is registered here. Nothing is added when the effect starts.
        return scope.onDispose { transition.removeAnimation(deferredAnimation) }
      }
      17 -> {
        val parent = first as Transition<*>
        val animationState = second as Transition<*>.TransitionAnimationState<*, *>
        val scope = value as DisposableEffectScope
        parent.i.add(animationState)
        return scope.onDispose { parent.i.remove(animationState) }
      }
      18 -> {
        val cache = first as TypefaceRequestCache
        val request = second as TypefaceRequest
        val result = value as TypefaceResult
        // Holding the cache lock around both branches keeps concurrent callers from interleaving
        // the cacheable check with the write. Only cacheable results are stored with put.
        synchronized(cache.a) {
          if (result.cacheable) {
            cache.b.put(request, result)
          } else {
            cache.b.e(request)
          }
        }
        return Unit
      }
      19 -> {
        val animationState = first as UpdatableAnimationState
        val onDelta = second as Function1<Float, Any?>
        // The pending delta is read and zeroed before the callback runs. If e is 3.5, the callback
        // gets 3.5 and e restarts from 0, so the same delta is never delivered twice.
        val delta = animationState.e
        animationState.e = 0.0f
        onDelta.invoke(delta)
        return Unit
      }
      20 -> return UserAchievementDao_Impl.insertAchievements(first as UserAchievementDao_Impl, second as List<*>, value as SQLiteConnection)
      21 -> {
        val holder = first as WindowInsetsHolder
        val view = second as View
        val scope = value as DisposableEffectScope
        // Pairs holder.a(view) on entry with decrementAccessors(view) on dispose.
        holder.a(view)
        return scope.onDispose { holder.decrementAccessors(view) }
      }
      22 -> {
        val dao = first as WorkNameDao_Impl
        val workName = second as WorkName
        val connection = value as SQLiteConnection
        dao.b.insert(connection, workName)
        return Unit
      }
      23 -> {
        val state = first as WorkInfo.State
        val id = second as String
        val connection = value as SQLiteConnection
        val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
        try {
          statement.bindInt(1, WorkTypeConverters.stateToInt(state))
          statement.bindText(2, id)
          statement.step()
          // Returns the number of rows changed by this update, normally 0 or 1 for a single id.
          // The statement is closed in finally even if binding or stepping throws.
          return getTotalChangedRows(connection)
        } finally {
          statement.close()
        }
      }
      24 -> {
        val output = first as Data
        val id = second as String
        val connection = value as SQLiteConnection
        val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
        try {
          // The blob is produced from the output Data by Data.Companion.c. Unlike case 23, no
          // changed-row count is returned.
          statement.bindBlob(1, Data.Companion.c(output))
          statement.bindText(2, id)
          statement.step()
        } finally {
          statement.close()
        }
        return Unit
      }
      else -> {
        // Every caseIndex outside 0 to 24, including negative ones, falls through to this WorkTag
        // insert.
        val dao = first as WorkTagDao_Impl
        val workTag = second as WorkTag
        val connection = value as SQLiteConnection
        dao.b.insert(connection, workTag)
        return Unit
      }
    }
  }
}
