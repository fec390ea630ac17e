package unnamed

import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.FilledTextFieldTokens
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.unit.Dp
import androidx.core.view.isVisible
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import coil3.Image
import coil3.transform.Transformation
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import ir.ehsannarmani.compose_charts.models.PopupProperties
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import okio.ForwardingFileSystem
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.extentions.formatGrouped
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.feature_gallery.GalleryActivity
import ru.galnelio.feature_gallery.mvvm.GalleryViewModel
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam
import ru.galnelio.feature_gallery.mvvm.model.GalleryState
import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusFragment
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.mvvm.auth.screens.emailSent.EmailSentFragment
import ru.galnelio.osnova.mvvm.auth.screens.emailSignUp.EmailSignUpFragment
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.mvvm.model.entry.EntryModel
import ru.galnelio.osnova.mvvm.model.entry.`EntryModel$InternalItemsManager$postBottomListener$1`
import ru.galnelio.osnova.mvvm.model.homechild.HomeChildModel
import ru.galnelio.osnova.view.fragment.GalleryFragment
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBottomListItem
import ru.galnelio.osnova.view.widget.blocks.EmbedBlockView
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * Each caseIndex selects one behavior. The captured value is cast to the type that case expects,
 * so a mismatched pair throws ClassCastException. Any index above 28 falls through to the
 * staggered-grid branch.
 */
class CaseLambda(val caseIndex: Int, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        var gridResult: LazyGridMeasureResult? = null
        var staggeredResult: LazyStaggeredGridMeasureResult? = null
        var listResult: LazyListMeasureResult? = null
        var consumed = 0.0f
        var galleryParam: GalleryParam? = null

        val b = captured

        when (caseIndex) {
            0 -> {
                (b as FocusRequester).requestFocus()
                return Unit
            }

            1 -> {
                (b as EmailSentFragment).findNavController().popBackStack()
                return Unit
            }

            2 -> {
                (b as EmailSignUpFragment).findNavController().popBackStack()
                return Unit
            }

            3 -> {
                (b as EmbedBlockView).binding.adultView.isVisible = false
                return Unit
            }

            4 -> {
                val item = b as EntryBottomListItem
                // The cast requires the post bottom listener from EntryModel. Any other listener
                // type throws ClassCastException.
                val model = (item.data.listener as `EntryModel$InternalItemsManager$postBottomListener$1`).model
                // arg is the selected reaction index, applied to the post identified by
                // model.entryId.
                model.applyReaction(model, ReactionContent.Post(model.entryId), arg as Int)
                return Unit
            }

            5 -> return EntryFeedContentListItem.ViewHolder.onViewClick(b as EntryFeedContentListItem.ViewHolder, arg as View)
            6 -> {
                (b as EntryFeedContentListItem.ViewHolder).binding.adultView.isVisible = false
                return Unit
            }

            7 -> {
                (b as EntryFeedFooterListItem).run {
                    // arg is passed through with the entry id to the comments handler.
                    listener.onCommentsClick(entry.id, arg as Int)
                }
                return Unit
            }

            8 -> {
                (b as EntryModel).run {
                    val messageRes = arg as Int
                    val toastData = InAppToastView.Data(messageRes, 2131231593)
                    // The emit runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    viewModelScope.launch {
                        toastFlow.emit(toastData)
                    }
                }
                return Unit
            }

            9 -> {
                val serializer = b as SessionDataSerializer
                val e = arg as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", e)
                // This is the corruption handler result. It logs the exception and returns fresh
                // SessionData built from serializer.a.a(null), so the corrupt contents are not
                // read again.
                return SessionData(serializer.a.a(null))
            }

            10 -> {
                val v = b as MutableVector<*>
                val w = arg as Placeable.PlacementScope
                val c = v.content
                val d = v.size
                repeat(d) {
                    (c[it] as MeasureResult).placeChildren()
                }
                return Unit
            }

            11 -> {
                // The request is resolved again with a null font family, keeping weight, style,
                // synthesis and cache key, and the resolved value is returned.
                val request = arg as TypefaceRequest
                return (b as FontFamilyResolverImpl).resolve(
                    TypefaceRequest(
                        null,
                        request.fontWeight,
                        request.fontStyle,
                        request.fontSynthesis,
                        request.resourceLoaderCacheKey
                    )
                ).value
            }

            12 -> {
                return (b as ForwardingFileSystem).onPathResult(arg as okio.Path, "listRecursively")
            }

            13 -> {
                (b as Fragment).navigateUpOrFinish()
                return Unit
            }

            14 -> {
                val k = b as FragmentNavigator
                val l = arg as NavBackStackEntry
                // A new DualCaptureLambda is returned, binding this navigator and back-stack entry
                // with case 1.
                return DualCaptureLambda(k, l, 1)
            }

            15 -> {
                val activity = b as GalleryActivity
                val factory = arg as GalleryViewModel.Factory
                val intent = activity.intent
                if (intent != null) {
                    // On API 33 and above a helper reads the extra. Older APIs use the untyped
                    // getParcelableExtra on "inputData", and as? yields null for any other type.
                    galleryParam = if (Build.VERSION.SDK_INT >= 33)
                        ApiHelpers.getGalleryParam(intent) as GalleryParam?
                    else {
                        val obj = intent.getParcelableExtra<Parcelable>("inputData")
                        obj as? GalleryParam
                    }
                }
                // This throws NullPointerException when the intent is null or "inputData" is
                // missing or not a GalleryParam.
                return factory.create(galleryParam!!)
            }

            16 -> {
                (b as GalleryFragment).showToast(arg as Int, 2131231593)
                return Unit
            }

            17 -> {
                val state = b as GalleryState
                val position = (arg as Int)
                val listItems = state.items.items
                // An empty list yields 0 without indexing. On a non-empty list, an out-of-range
                // position throws IndexOutOfBoundsException.
                val id: Any? = if (listItems.isEmpty()) 0
                else when (val itemG = listItems[position]) {
                    is GalleryState.Item.Playable -> itemG.id
                    is GalleryState.Item.Static -> itemG.id
                }
                return id
            }

            18 -> {
                val fragment = b as GiftPlusFragment
                (arg as Bill).proceed(fragment.proceedCallback)
                return Unit
            }

            19 -> {
                val list = b as ImmutableList<*>
                val popup = arg as PopupProperties.Popup
                val pair = list.items[popup.b] as Pair<*, *>
                val value = (pair.first as Number).toDouble()
                // The label is the pair's second, then a newline, then the number truncated toward
                // zero and grouped in threes. For example, 12345.7 becomes 12345 before grouping.
                return StringHelpers.concat(pair.second as String, "\n", value.toInt().formatGrouped(3, null))
            }

            20 -> {
                (b as HomeChildFragment).run {
                    // The loading flag is set before refresh() is called.
                    model.isLoading = true
                    refresh()
                }
                return Unit
            }

            21 -> {
                (b as HomeChildModel).run m0@{
                    // arg is passed together with the current feed key to build the feed source.
                    return entriesFeedSourceFactory.create(arg as Int, currentFeedKey())
                }
            }

            22 -> return b as Image
            23 -> {
                val ref = b as Ref.IntRef
                val prevW = ref.element
                // The counter advances on every call, so with a start of 0 the first key is
                // "0:<cacheKey>" and the next is "1:<cacheKey>". This keeps repeated
                // transformations distinct.
                ref.element = prevW + 1
                return "$prevW:${(arg as Transformation).cacheKey}"
            }

            24 -> {
                val node = b as IndicatorLineNode
                val drawer = arg as CacheDrawScope
                // The Dp thickness is converted to pixels. For example, 1 dp at density 2.75 gives
                // 2.75 px.
                val thickness = (node.z.d() as Dp).value
                val thicknessPx = drawer.density * thickness
                val innerPath = Path()
                var shape: Shape? = node.y
                // When the node has no shape of its own, the filled text field shape from the
                // current LocalShapes is used.
                if (shape == null) {
                    val shapes = node.currentValueOf(LocalShapes)
                    shape = shapes.fromToken(FilledTextFieldTokens.e)
                }
                val o = shape.createOutline(drawer.size, drawer.layoutDirection, drawer)
                when (o) {
                    is Outline.Rectangle -> innerPath.addRect(o.rect)
                    is Outline.Rounded -> innerPath.addRoundRect(o.roundRect)
                    is Outline.Generic -> innerPath.addPath(o.path)
                }
                // The strip spans the full width and the last thicknessPx of height. It is
                // combined with the shape outline so the line follows the shape's bottom edge.
                val outerPath = Path()
                // Strip of the given thickness along the bottom edge
                outerPath.addRect(
                    Rect(0.0f, drawer.size.height - thicknessPx, drawer.size.width, drawer.size.height)
                )
                val excludePath = Path()
                excludePath.op(outerPath, innerPath, PathOperation.b)
                return drawer.b(PairCaptureLambda(excludePath, node, 18))
            }

            25 -> return (b as LazyGridSpanLayoutProvider).c(arg as Int)
            26 -> {
                // Scroll dispatch: returns the consumed part of the delta
                val state = b as LazyGridState
                var delta = -(arg as Float)
                // A negative delta goes on only when state.d() is true, and a positive one only
                // when state.b() is true. Zero passes both checks. If the check fails, consumed
                // stays 0 and zero is returned.
                if ((!(delta < 0.0f) || state.d()) && (!(delta > 0.0f) || state.b())) {
                    // Precondition: the leftover pending scroll must be within 0.5 before a new
                    // delta is added.
                    if (!(Math.abs(state.g) <= 0.5f))
                        throwIllegalStateException("entered drag with non-zero pending scroll")
                    state.g += delta

                    if (Math.abs(state.g) > 0.5f) {
                        val pending = state.g
                        // The measure step takes whole units. For example, -10.3 rounds to -10 and
                        // -10.5 rounds to -10.
                        val intDelta = pending.roundToInt()
                        val result = (state.e.value as LazyGridMeasureResult).c(intDelta, !state.b)
                        val approach = state.c
                        // With both results present, the new result is kept only if the approach
                        // pass also succeeds. Otherwise gridResult stays null and the
                        // forceRemeasure branch runs.
                        if (result != null && approach != null) {
                            val approachResult = approach.c(intDelta, true)
                            if (approachResult != null) {
                                state.c = approachResult
                                gridResult = result
                            }
                        } else {
                            gridResult = result
                        }
                        if (gridResult != null) {
                            state.f(gridResult, state.b, true)
                            state.r.invalidateScope()
                            // pending - state.g is the part of the pending delta that the measure
                            // step applied.
                            state.h(pending - state.g, gridResult)
                        } else {
                            state.j?.forceRemeasure()
                            state.h(pending - state.g, state.g())
                        }
                    }
                    // Anything over 0.5 still left after measuring was not consumed. For example,
                    // arg 10 gives delta -10, and if -4 remains, delta becomes -6 and 6 is
                    // returned.
                    if (!(Math.abs(state.g) <= 0.5f)) {
                        delta -= state.g
                        state.g = 0.0f
                    }
                    consumed = delta
                }
                // The sign is flipped back so the return value matches the sign of arg.
                return -consumed
            }

            27 -> {
                return (b as LazyListMeasuredItemProvider).run {
                    c(arg as Int, d)
                }
            }

            28 -> {
                val state = b as LazyListState
                var delta = -(arg as Float)
                if ((!(delta < 0.0f) || state.d()) && (!(delta > 0.0f) || state.b())) {
                    if (!(Math.abs(state.h) <= 0.5f))
                        throwIllegalStateException("entered drag with non-zero pending scroll")

                    // Unlike the grid branches, this flag is set before the delta accumulates.
                    state.d = true
                    state.h += delta

                    if (Math.abs(state.h) > 0.5f) {
                        val pending = state.h
                        // Math.round on a Float returns Int, so -10.5f becomes -10.
                        val intDelta = Math.round(pending)
                        val result = (state.f.value as LazyListMeasureResult).c(intDelta, !state.b)
                        val approach = state.c
                        if (result != null && approach != null) {
                            val approachResult = approach.c(intDelta, true)
                            if (approachResult != null) {
                                state.c = approachResult
                                listResult = result
                            }
                        } else {
                            listResult = result
                        }
                        if (listResult != null) {
                            state.g(listResult, state.b, true)
                            state.v.invalidateScope()
                            state.i(pending - state.h, listResult)
                        } else {
                            state.k?.forceRemeasure()
                            state.i(pending - state.h, state.h())
                        }
                    }
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        delta -= state.h
                        state.h = 0.0f
                    }
                    consumed = delta
                }
                return -consumed
            }

            else -> {
                val state = b as LazyStaggeredGridState
                var delta = -(arg as Float)
                // The measure-result state is read once here and reused for the fallback at 397.
                val measureResultState = state.d
                if ((!(delta < 0.0f) || state.d()) && (!(delta > 0.0f) || state.b())) {
                    if (!(Math.abs(state.o) <= 0.5f))
                        throwIllegalStateException("entered drag with non-zero pending scroll")

                    state.o += delta

                    if (Math.abs(state.o) > 0.5f) {
                        val pending = state.o
                        val intDelta = pending.roundToInt()
                        val result = (measureResultState.value as LazyStaggeredGridMeasureResult).c(intDelta, !state.a)
                        val approach = state.b
                        if (result != null && approach != null) {
                            val approachResult = approach.c(intDelta, true)
                            if (approachResult != null) {
                                state.b = approachResult
                                staggeredResult = result
                            }
                        } else {
                            staggeredResult = result
                        }
                        if (staggeredResult != null) {
                            state.f(staggeredResult, state.a, true)
                            state.u.invalidateScope()
                            state.h(pending - state.o, staggeredResult)
                        } else {
                            state.h?.forceRemeasure()
                            state.h(pending - state.o, measureResultState.value as LazyStaggeredGridMeasureResult)
                        }
                    }
                    if (!(Math.abs(state.o) <= 0.5f)) {
                        delta -= state.o
                        state.o = 0.0f
                    }
                    consumed = delta
                }
                return -consumed
            }
        }
    }
}
