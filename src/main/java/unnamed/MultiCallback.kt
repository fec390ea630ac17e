/*
 * Adapts one object to many unrelated callback interfaces. Each override casts [target] to the
 * type that callback needs and passes the work to it, so the object only works for callbacks that
 * match the target it was built with; a mismatch throws ClassCastException when the callback runs.
 * Overrides with several behaviours branch on [kind] and fall through to their else branch for any
 * value not listed, while the rest ignore [kind]. Both values are fixed at construction, and
 * nothing is stored between calls.
 */
package unnamed

import android.app.usage.UsageStatsManager
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.compose.State
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.ts.SeiReader
import androidx.media3.session.SizeLimitedBitmapLoader

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.StaticLayoutBuilderConfigurer
import com.google.common.base.Function
import com.google.common.collect.ImmutableList

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable

import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt

import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.delegate.avatarCoverEditor.AvatarCoverEditorDelegateImpl
import ru.galnelio.osnova.mvvm.fragment.SearchHashtagFragment
import ru.galnelio.osnova.mvvm.fragment.userReactions.UserReactionsFragment
import ru.galnelio.osnova.mvvm.model.subsiteRules.SubsiteRulesViewModel
import ru.galnelio.osnova.mvvm.subsite.provider.SubsiteAvatarBottomSheetItemsProvider
import ru.galnelio.osnova.mvvm.subsite.provider.SubsiteCoverBottomSheetItemsProvider
import ru.galnelio.osnova.mvvm.subsiteSubscribers.SubsiteSubscribersFragment
import ru.galnelio.osnova.mvvm.subsiteSubscribers.SubsiteSubscribersViewModel
import ru.galnelio.osnova.view.listitem.entity.TextCloseIconEntityListItem
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonView
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2

// Shared callback; [kind] selects which behaviour a multi-purpose method runs.
class MultiCallback(val kind: Int, val target: Any?) :
    SwipeRefreshLayout2.OnRefreshListener,
    ReorderingBufferQueue.OutputConsumer,
    WCompatUtil.OnApplyWindowInsets,
    Function<Any?, Any?>,
    TextCloseIconEntityListItem.Listener,
    OnHyperlinkLongClickListener,
    WCompatUtil.OnLayoutParamsUpdate,
    Consumer<Any?>,
    StaticLayoutBuilderConfigurer,
    TitleButtonView.Listener,
    SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    EventListener.Factory,
    NodeVisitor,
    FunctionWithThrowable<Any?, Any?>
{
    /**
     * Visits a jsoup node and appends the L() value of DataNode, Comment and CDataNode nodes to
     * the StringBuilder target. Elements, text nodes and every other type append nothing, and
     * depth is not used, so the builder collects these nodes in visit order.
     */
    override fun a(depth: Int, node: Node) {
        node.let {
            val target = target as StringBuilder
            if (node is DataNode) {
                target.append(node.L())
                return
            }
            if (node is Comment) {
                target.append(node.L())
                return
            }
            if (node is CDataNode) {
                target.append(node.L())
                return
            }
        }
    }

    /**
     * Appends each consumed value to the ImmutableList builder target, so the built list keeps the
     * order in which values arrived. A value that is not CuesWithTiming throws ClassCastException.
     */
    override fun accept(value: Any?) {
        val target = target as ImmutableList.Builder<CuesWithTiming>
        target.add(value as CuesWithTiming)
    }

    /**
     * Kind 3 shrinks a bitmap to the loader's size limit. Every other kind treats the input as a
     * UsageStatsManager and returns what u2.c gives for it and the c2 target.
     */
    override fun apply(input: Any?): Any? {
        return when(kind) {
            3 -> {
                val loader = target as SizeLimitedBitmapLoader
                var bitmap = input as Bitmap
                val maxSize = loader.b
                // Scale down proportionally so that neither side exceeds the loader's limit
                if (bitmap.width > maxSize || bitmap.height > maxSize) {
                    val width = bitmap.width.toFloat()
                    val height = bitmap.height.toFloat()
                    // The smaller ratio bounds both sides. A 4000x2000 bitmap with a limit of 1000
                    // gets min(0.25, 0.5) = 0.25 and becomes 1000x500, which keeps the aspect
                    // ratio.
                    val scale = Math.min(maxSize.toFloat() / width, maxSize.toFloat() / height)
                    // toInt truncates, so a side can end up a pixel under the exact product, and
                    // filtering is on for smoother downscaling. Bitmaps already within the limit
                    // skip this step and keep the original object.
                    bitmap = Bitmap.createScaledBitmap(bitmap, (width * scale).toInt(), (height * scale).toInt(), true)
                }
                // Bitmap.asShared exists only from API 31, where it yields an immutable
                // shared-memory version. Older releases get the bitmap unchanged.
                if (Build.VERSION.SDK_INT >= 31) bitmap.asShared() else bitmap
            }
            else -> {
                val arg = input as UsageStatsManager
                val target = target as io.appmetrica.analytics.impl.c2
                io.appmetrica.analytics.impl.u2.c(target, arg)
            }
        }
    }

    /**
     * Forwards the copy request to SubsiteRulesViewModel.copyLink with the same hyperlink.
     */
    override fun copyLink(hyperlink: Hyperlink) {
        val target = target as SubsiteRulesViewModel
        target.copyLink(hyperlink)
    }

    /**
     * Hands each SEI payload and its presentation time to CeaUtil.a, together with the reader's b
     * field. A null buffer is passed on as is.
     */
    override fun consume(presentationTimeUs: Long, seiBuffer: ParsableByteArray?) {
        val target = target as SeiReader
        return CeaUtil.a(presentationTimeUs, seiBuffer, target.b)
    }

    /**
     * Builds the listener for each call by passing the target EventListener and that call to
     * _UtilJvmKt.b, so the same target is used for every call.
     */
    override fun create(call: Call): EventListener {
        return _UtilJvmKt.b(target as EventListener, call)
    }

    /**
     * Sets the target view's bottom margin to the bottom of insets.f(2) and returns the same
     * insets object. The view argument is not used.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return insets.also {
            val target = target as View
            val marginLayoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = insets.f(2).bottom
            // Reassigning layoutParams is what makes the view request a new layout; changing the
            // margin field alone would not.
            target.layoutParams = marginLayoutParams
        }
    }

    /**
     * Kind 13 reads dropped-event metrics and kind 14 returns a() from the store. Kind 15 runs an
     * operation on the uploader's store, and any other kind reschedules transport contexts; these
     * last two return null.
     */
    override fun execute(): Any? {
        return when(kind) {
            13 -> {
                val metricsStore = target as ClientHealthMetricsStore
                val target = metricsStore as SQLiteEventStore

                val clientMetricsBuilder = ClientMetrics.Builder()
                val metricsMap = HashMap<Any?, Any?>()

                // The query runs inside a transaction. setTransactionSuccessful before
                // endTransaction commits it, while an exception from the cursor reader skips that
                // call, so endTransaction in finally rolls the transaction back.
                target.getDb().run {
                    beginTransaction()
                    try {
                        // tryWithCursor passes the cursor over the log_event_dropped rows to the b
                        // callback, which is built with the store, the empty map and the builder.
                        // The callback's result is cast to ClientMetrics.
                        val metrics = SQLiteEventStore.tryWithCursor(
                            rawQuery(
                                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                arrayOf<String>()
                            ),
                            com.google.android.datatransport.runtime.scheduling.persistence.b(target, metricsMap, clientMetricsBuilder, 0)
                        ) as ClientMetrics
                        setTransactionSuccessful()
                        metrics
                    } finally {
                        endTransaction()
                    }
                }
            }
            14 -> (target as EventStore as SQLiteEventStore).a()
            15 -> {
                // The store comes from the uploader's i field; p runs f(0, store), and its result
                // is discarded.
                val store = (target as Uploader).i as SQLiteEventStore
                store.p(com.google.android.datatransport.runtime.scheduling.persistence.f(0, store))
                null
            }
            else -> {
                val initializer = target as WorkInitializer
                val target = initializer.b as SQLiteEventStore
                // Each TransportContext that p(a(0)) returns is handed to the scheduler with the
                // arguments 1 and false. An empty result schedules nothing.
                for (transportContext in target.p(
                    com.google.android.datatransport.runtime.scheduling.persistence.a(0)
                ) as Iterable<TransportContext>) {
                    val scheduler = initializer.c as JobInfoScheduler
                    scheduler.schedule(transportContext, 1, false)
                }
                null
            }
        }
    }

    /**
     * Kind 0 restarts a hashtag search from the current input text; any other kind asks
     * SubsiteSubscribersViewModel to refresh.
     */
    override fun onRefresh() {
        when(kind) {
            0 -> {
                val target = target as SearchHashtagFragment
                // binding!! throws NullPointerException if the refresh fires while the binding is
                // null.
                val binding = target.binding!!
                val text = binding.searchInput.text.toString()
                target.endlessScrollListener.let {
                    // The scroll listener is reset to page 1 with a previous total of 0 before the
                    // search, so its paging state starts over with the new results.
                    it.currentPage = 1
                    it.previousTotal = 0
                    target.getSearchModel().search(0, text)
                }
            }
            else -> {
                val target = target as SubsiteSubscribersViewModel
                target.refresh()
            }
        }
    }

    /**
     * Counts the latch down once per completed task and returns null whatever the task's result or
     * failure. Threads waiting on the latch are released when the count reaches zero.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    /**
     * Multiplies by the state's density factor; for example, 8f with a density of 2.75 gives 22f.
     */
    fun dpToPx(f: Float): Float {
        return (target as State).density.density * f
    }

    /**
     * Kind 9 ignores params and insets and gives the fragment's toolbar a top margin equal to
     * statusBarHeight, with the other margins set to zero. Any other kind sets the bottom margin
     * of params instead.
     */
    override fun updateLayoutParams(
        params: ViewGroup.MarginLayoutParams,
        insets: Insets,
        applyInsets: Boolean,
        margin: Int,
        statusBarHeight: Int
    ) {
        when (kind) {
            9 -> {
                val target = target as SubsiteSubscribersFragment
                val binding = target.binding!!
                val toolbar = binding.toolbar
                val marginLayoutParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.setMargins(0, statusBarHeight, 0, 0)
                toolbar.layoutParams = marginLayoutParams
            }
            else -> {
                val target = target as UserReactionsFragment
                params.bottomMargin =
                    if (applyInsets) insets.bottom else margin - target.resources.getDimension(R.dimen.bottom_panel_keyboard_offset).toInt()
            }
        }
    }

    /**
     * Kind 5 reports that the avatar sheet closed and any other kind that the cover sheet closed.
     * Both branches cast the target to AvatarCoverEditorDelegateImpl, so only that implementation
     * works here.
     */
    override fun onCloseClick() {
        when (kind) {
            5 -> {
                val target = target as SubsiteAvatarBottomSheetItemsProvider.Callback
                (target as AvatarCoverEditorDelegateImpl).onAvatarBottomSheetCloseClick()
            }
            else -> {
                val target = target as SubsiteCoverBottomSheetItemsProvider.Callback
                (target as AvatarCoverEditorDelegateImpl).onCoverBottomSheetCloseClick()
            }
        }
    }

    /**
     * Cancels the scheduled future once the task completes, whether it succeeded or failed.
     * Passing false means a run already in progress is not interrupted.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }
}
