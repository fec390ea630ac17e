/*
 * Implements a single one-argument function that holds two captured values and a fixed selector,
 * and on each call runs the branch chosen by that selector. Each branch casts the captures and the
 * argument to the types it expects, so a capture that does not match its branch fails with
 * ClassCastException at call time, not at construction. The branches cover several groups of work:
 * DAO writes on an SQLite connection, Compose graphics-layer and semantics setup, permission and
 * lifecycle effects that return dispose handles, navigation option and back-stack mapping,
 * fragment menu routing, composition and recomposer bookkeeping, and nested-scroll dispatch. Any
 * selector outside 0 to 28 falls into the final branch.
 */
package unnamed

import android.view.View

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.TransformOriginKt
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl

import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.`MutableMultiplePermissionsStateKt$rememberMutableMultiplePermissionsState$lambda$7$lambda$6$$inlined$onDispose$1`
import com.google.accompanist.permissions.`PermissionsUtilKt$PermissionsLifecycleCheckerEffect$lambda$10$lambda$9$$inlined$onDispose$1`

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.channels.ChannelCoroutine
import kotlinx.coroutines.channels.ProducerScope

import ru.galnelio.feature_reaction.model.ReactionCallbacks
import ru.galnelio.libs_cloudtips.databinding.FragmentPaymentInfoBinding
import ru.galnelio.libs_cloudtips.helpers.SbpHelper
import ru.galnelio.libs_cloudtips.models.PaymentInfoData
import ru.galnelio.libs_cloudtips.network.BasicResponse
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentSbpFragment
import ru.galnelio.osnova.db.dao.MessengerDao_Impl
import ru.galnelio.osnova.db.dao.NotificationsCountDao_Impl
import ru.galnelio.osnova.db.dao.NotificationsDao_Impl
import ru.galnelio.osnova.db.dao.PagingRemoteKeyDao_Impl
import ru.galnelio.osnova.db.dao.PostDao_Impl
import ru.galnelio.osnova.db.dao.ReactionAssetDao_Impl
import ru.galnelio.osnova.db.dao.ReactionCounterDao_Impl
import ru.galnelio.osnova.db.entities.DBMessengerChannelSettings
import ru.galnelio.osnova.db.entities.DBNotificationsCount
import ru.galnelio.osnova.db.entities.DBPagingRemoteKey
import ru.galnelio.osnova.mvvm.fragment.NotificationsFragment
import ru.galnelio.osnova.mvvm.fragment.SearchHashtagFragment
import ru.galnelio.osnova.mvvm.fragment.reposts.RepostsFragment
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.mvvm.model.notifications.NotificationsModel
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

// Runs one of several lambda bodies, selected by [branch].
class DispatchLambda4(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val branch: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * The return value depends on the branch. The DAO and fragment-helper branches return whatever
     * the static helper returns. The effect branches return a freshly built dispose handle. Branch
     * 8 returns null, a new entry or the given entry. All remaining branches return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                // Captures are the DAO and the entity; the connection comes in as the argument,
                // and the static helper's result is passed back unchanged.
                val state = first as MessengerDao_Impl
                val entity = second as DBMessengerChannelSettings
                val connection = p1 as androidx.sqlite.SQLiteConnection
                MessengerDao_Impl.insertChannelSettings(state, entity, connection)
            }
            1 -> {
                val resource = first as SheetState
                val scaleXY = second as Animatable<*, *>
                val interpolation = p1 as GraphicsLayerScope
                // Reads a float from the sheet state and another float from the layer scope; both
                // feed the pivot computation below.
                val value = resource.d.e()
                // The field r is reinterpreted bit for bit as a Float, not converted numerically.
                val entry = Float.intBitsToFloat((interpolation as ReusableGraphicsLayerScope).r.toInt())
                // Skips all layer changes when either float is NaN or entry is zero, since entry
                // is the divisor for the pivot.
                if (!value.isNaN() && !entry.isNaN() && entry != 0.0f) {
                    // The current value of the Animatable, read as a Number and converted to
                    // Float, drives both helper calls below.
                    val progress = (scaleXY.d() as Number).toFloat()
                    interpolation.l(ModalBottomSheetKt.d(interpolation, progress))
                    interpolation.m(ModalBottomSheetKt.e(interpolation, progress))
                    // Pivot x is fixed at 0.5 and pivot y is (value + entry) / entry; for example,
                    // value 100 and entry 400 give 1.25, which puts the pivot a quarter of entry
                    // below the layer.
                    interpolation.t(TransformOriginKt.a(0.5f, (value + entry) / entry))
                }
                Unit
            }
            2 -> {
                val state = first as String
                val value = second as Function0<Unit>
                val initialValue = p1 as SemanticsPropertyReceiver
                // Writes 1.0f under the property key v, then applies g with the captured string.
                val key5 = SemanticsProperties.v
                initialValue.c(key5, 1.0f)
                SemanticsPropertiesKt.g(initialValue, state)
                // Wraps the captured callback in DispatchAction selector 13 and registers it as an
                // accessibility action with a null label under the action key c.
                val key8 = DispatchAction(13, value)
                initialValue.c(SemanticsActions.c, AccessibilityAction(null, key8))
                Unit
            }
            3 -> {
                val state = first as MutableMultiplePermissionsState
                val value = second as Function1<Map<String, Boolean>, Unit>
                @Suppress("UNCHECKED_CAST")
                val mapName = p1 as Map<String, Boolean>
                // Walks every key of the result map received as the argument.
                val iterator = mapName.keys.iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // Looks up the per-permission entry whose a equals the key; keys with no match
                    // are ignored.
                    val key9 = state.a.firstOrNull { it.a == key }
                    // An entry is refreshed only when it was found and the map holds a non-null
                    // value for its key. The refreshed value is the entry's own c(), so the
                    // Boolean in the map is not copied.
                    if (key9 != null && mapName[key] != null) {
                        val key10 = key9.c()
                        key9.d.value = key10
                    }
                }
                // The captured callback receives the whole map, and only after every matching
                // entry has been refreshed, so it sees the new state.
                value.invoke(mapName)
                Unit
            }
            4 -> {
                val state = first as MutableMultiplePermissionsState
                val value = second as ManagedActivityResultLauncher<*, *>
                val disposableEffectScope = p1 as DisposableEffectScope
                // Stores the launcher on the state before returning the dispose handle built over
                // that same state.
                state.e = value
                `MutableMultiplePermissionsStateKt$rememberMutableMultiplePermissionsState$lambda$7$lambda$6$$inlined$onDispose$1`(
                    state
                )
            }
            5 -> {
                val state = first as NavDestination
                val navControllerImpl = (second as NavController).b
                val navOptionsBuilder = p1 as NavOptionsBuilder
                AnimBuilder()
                val navOptions = navOptionsBuilder.a
                // Resets the four option fields to 0, 0, -1 and -1 on every call, whether or not
                // the destination is a graph.
                navOptions.f = 0
                navOptions.g = 0
                navOptions.h = -1
                navOptions.i = -1
                // Only a NavGraph destination can set the pop-up settings below.
                if (state is NavGraph) {
                    // Scans the sequence from NavDestination.Companion.b; a match with c of the
                    // controller's g() result breaks out early and leaves the pop-up settings
                    // untouched.
                    val iterator = NavDestination.Companion.b(state).iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            // This point is reached only when the sequence ran out with no match,
                            // and the settings apply only if the static flag i_2 is also true.
                            if (NavController.i_2) {
                                val key13 = navControllerImpl.h()
                                val key14 = NavGraph.Companion.a(key13).b
                                // Sets d to e of the graph that NavGraph.Companion.a resolves from
                                // h(), then sets e to true.
                                navOptionsBuilder.d = key14.e
                                PopUpToBuilder()
                                navOptionsBuilder.e = true
                            }
                            break
                        }
                        val key12 = iterator.next() as NavDestination
                        val key15 = navControllerImpl.g()
                        if (key12 != key15?.c) {
                            continue
                        }
                        break
                    }
                }
                Unit
            }
            6 -> {
                val state = first as State<*>
                val value = second as ComposeNavigator
                val disposableEffectScope = p1 as DisposableEffectScope
                // Returns the dispose handle holding the state and navigator; the scope argument
                // is not read.
                `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(state, value)
            }
            7 -> {
                val state = first as NavHostController
                val value = second as LifecycleOwner
                val disposableEffectScope = p1 as DisposableEffectScope
                // Passes the lifecycle owner to the controller with k when the effect starts, then
                // returns the dispose handle.
                state.k(value)
                `NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`()
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val state = first as Navigator<NavDestination>
                val value = second as NavOptions
                val navBackStackEntry = p1 as NavBackStackEntry
                // h supplies the value passed, through a(), to both the navigator call and the
                // argument rebuild.
                val ctx = navBackStackEntry.h
                val key19 = navBackStackEntry.b
                // An entry whose b is null yields null instead of an entry.
                val key20 = key19 ?: return null
                // The navigator's c gets the destination, the arguments and the captured options;
                // a null result also yields null.
                val key22 = state.c(key20, ctx.a(), value) ?: return null
                // If the navigator returns a different destination, a new entry is built for it
                // from b() with arguments recomputed by that destination's e; otherwise the
                // original entry is returned as is.
                if (key22 != key20) return state.b().a(key22, key22.e(ctx.a()))
                navBackStackEntry
            }
            9 -> {
                val state = first as Job
                val value = second as ProducerScope<ConstraintsState>
                val constraintState = p1 as ConstraintsState
                val handler = state as JobSupport
                // a(null) is called on the job before the constraint state is handed to the
                // channel coroutine's f, so these two steps always run in this order.
                handler.a(null)
                (value as ChannelCoroutine<ConstraintsState>).f(constraintState)
                Unit
            }
            10 -> {
                val state = first as NotificationsCountDao_Impl
                val data = second as DBNotificationsCount
                val db = p1 as androidx.sqlite.SQLiteConnection
                // Same delegation pattern as branch 0, with the counts entity as the captured
                // data.
                NotificationsCountDao_Impl.insertCount(state, data, db)
            }
            11 -> {
                val state = first as NotificationsDao_Impl
                val data = second as List<*>
                val db = p1 as androidx.sqlite.SQLiteConnection
                NotificationsDao_Impl.insertAll(state, data, db)
            }
            12 -> {
                val state = first as NotificationsFragment
                val value = second as NotificationsModel.Menu
                val item = p1 as Int
                // values()[item].ordinal equals item for any valid index, so a valid item maps
                // directly to 0, 1 or 2; an index outside the enum throws
                // ArrayIndexOutOfBoundsException.
                val menuItemId =
                    NotificationsModel.MenuItem.values()[item].ordinal
                when (menuItemId) {
                    0 -> {
                        state.viewModel.onMarkAllAsRead()
                    }
                    1 -> {
                        state.viewModel.onNotificationSettingsClick()
                    }
                    2 -> {
                        // This cast assumes that an item 2 click comes only from a
                        // NotificationMenu; any other menu subtype throws ClassCastException.
                        val notificationMenu = value as NotificationsModel.Menu.NotificationMenu
                        state.viewModel.onMuteNotificationFromUser(notificationMenu.userId)
                    }
                    else -> {
                        // Reached only if MenuItem declares more than three constants.
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            13 -> {
                val state = first as OsnovaMenu
                val value = second as OsnovaMenu.Item
                val view = p1 as View
                val key25 = state.popupWindow
                // Dismisses the popup before the listener runs; each of these steps is skipped
                // when its field is null.
                key25?.dismiss()
                val itemClickListener = state.itemClickListener
                itemClickListener?.invoke(value.id)
                Unit
            }
            14 -> {
                val state = first as MutableState<*>
                val value = second as ArrayList<*>
                val sheetMenuItemArray = p1 as Placeable.PlacementScope
                // Builds DispatchFunction selector 9 over the captured list and runs it on the
                // placement scope.
                val conversationId = DispatchFunction(9, value)
                // The scope's flag a is true only during that nested call and false afterward.
                sheetMenuItemArray.a = true
                conversationId.invoke(sheetMenuItemArray)
                sheetMenuItemArray.a = false
                // Reads the state value and discards it; reading it inside this block lets
                // snapshot observation track it.
                state.value
                Unit
            }
            15 -> {
                val state = first as PagingRemoteKeyDao_Impl
                val data = second as DBPagingRemoteKey
                val db = p1 as androidx.sqlite.SQLiteConnection
                PagingRemoteKeyDao_Impl.insertKey(state, data, db)
            }
            16 -> {
                val state = first as PagingRemoteKeyDao_Impl
                val data = second as List<*>
                val db = p1 as androidx.sqlite.SQLiteConnection
                PagingRemoteKeyDao_Impl.insertKeys(state, data, db)
            }
            17 -> {
                val state = first as PaymentInfoFragment
                val value = second as FragmentPaymentInfoBinding
                val paymentInfoData = p1 as PaymentInfoData
                PaymentInfoFragment.bindPaymentInfo(state, value, paymentInfoData)
            }
            18 -> {
                val state = first as PaymentSbpFragment
                val bank = second as SbpHelper.SbpBank
                val response = p1 as BasicResponse
                PaymentSbpFragment.handleSbpResponse(state, bank, response)
            }
            19 -> {
                val state = first as Lifecycle
                val value = second as LifecycleEventObserver
                val disposableEffectScope = p1 as DisposableEffectScope
                // Adds the observer with a when the effect starts; the returned handle holds both
                // the lifecycle and the observer for disposal.
                state.a(value)
                `PermissionsUtilKt$PermissionsLifecycleCheckerEffect$lambda$10$lambda$9$$inlined$onDispose$1`(state, value)
            }
            20 -> {
                val key = first as String
                val state = second as PostDao_Impl
                val db = p1 as androidx.sqlite.SQLiteConnection
                // Argument order differs from the other DAO branches: the key string comes first,
                // then the DAO.
                PostDao_Impl.executeWithKey(key, state, db)
            }
            21 -> {
                val state = first as PreferenceDao_Impl
                val preference = second as Preference
                val connection = p1 as androidx.sqlite.SQLiteConnection
                // Inserts through the DAO's b adapter directly and returns Unit, not the adapter's
                // result.
                state.b.insert(connection, preference)
                Unit
            }
            22 -> {
                val state = first as ReactionAssetDao_Impl
                val data = second as List<*>
                val db = p1 as androidx.sqlite.SQLiteConnection
                ReactionAssetDao_Impl.insertAssets(state, data, db)
            }
            23 -> {
                val state = first as ReactionCounterDao_Impl
                val data = second as List<*>
                val db = p1 as androidx.sqlite.SQLiteConnection
                ReactionCounterDao_Impl.insertCounters(state, data, db)
            }
            24 -> {
                val callbacks = first as ReactionCallbacks
                val selected = second as MutableIntState
                val index = p1 as Int
                // Int.MAX_VALUE is a sentinel for the more button; it invokes onMoreClick and
                // leaves the selection unchanged.
                if (index == Int.MAX_VALUE) {
                    callbacks.onMoreClick.invoke()
                } else {
                    // Tapping the already selected reaction clears the selection.
                    var newIndex = 0
                    if (index != selected.intValue) {
                        newIndex = index
                    }
                    // With 3 selected, tapping 3 reports 0 and tapping 5 reports 5. The callback
                    // runs before intValue is written, so it still sees the old selection.
                    callbacks.onReactionSelected.invoke(newIndex)
                    selected.intValue = newIndex
                }
                Unit
            }
            25 -> {
                val composition = first as ControlledComposition
                val modifiedValues = second as MutableScatterSet<Any?>?
                (composition as CompositionImpl).A(p1)
                modifiedValues?.d(p1)
                Unit
            }
            26 -> {
                val recomposer = first as Recomposer
                val cause = second as Throwable?
                val error = p1 as Throwable?
                synchronized(recomposer.c) {
                    var result: Throwable? = null
                    if (cause != null) {
                        // The argument is attached to cause as suppressed only when it is non-null
                        // and not a CancellationException. For example, cause IOException and
                        // argument IllegalStateException leave the IOException, with one
                        // suppressed exception, in e.
                        if (error != null && error !is CancellationException) {
                            cause.addSuppressed(error)
                        }
                        result = cause
                    }
                    // With a null cause, e is cleared to null no matter what the argument is.
                    recomposer.e = result
                    recomposer.u.value = Recomposer.State.ShutDown
                }
                Unit
            }
            27 -> {
                val fragment = first as RepostsFragment
                val menu = second as Menu
                val itemId = p1 as Int
                // Only ids 101 and 103 to 106 act; any other id, including 102, does nothing.
                when (itemId) {
                    101 -> fragment.viewModel.onPostComplaintClicked(menu.id.toInt())
                    103 -> fragment.viewModel.onPostMenuItem103Clicked(menu.id.toInt())
                    104 -> fragment.viewModel.onPostMenuItem104Clicked(menu.id.toInt())
                    105 -> fragment.viewModel.onPostMenuItem105Clicked(menu.id.toInt())
                    106 -> fragment.viewModel.onPostMenuItem106Clicked(menu.id.toInt())
                }
                Unit
            }
            28 -> {
                val scrollScope = first as NestedScrollScope
                val logic = second as ScrollingLogic
                val delta = p1 as DragEvent.DragDelta
                // Flips the whole offset when b is set.
                val sign = if (delta.b) -1.0f else 1.0f
                val raw = delta.a
                // Keep only the component along the scroll orientation.
                val offset = (if (logic.d == Orientation.Horizontal) raw.copy(y = 0.0f) else raw.copy(x = 0.0f)) * sign
                val source = NestedScrollSource.b
                (scrollScope as `ScrollingLogic$nestedScrollScope$1`).a(source, offset)
                Unit
            }
            else -> {
                // Any selector not handled above lands here, so this branch needs a
                // SearchHashtagFragment and Menu capture.
                val fragment = first as SearchHashtagFragment
                val menu = second as Menu
                val itemId = p1 as Int
                when (itemId) {
                    101 -> fragment.viewModel.onPostComplaintClicked(menu.id.toInt())
                    103 -> fragment.viewModel.onPostMenuItem103Clicked(menu.id.toInt())
                    104 -> fragment.viewModel.onPostMenuItem104Clicked(menu.id.toInt())
                    // Unlike branch 27, id 100 routes to the post menu handler's edit action.
                    100 -> {
                        val model = fragment.viewModel
                        val postId = menu.id.toInt()
                        model.postMenuHandler.onEditClicked(postId)
                    }
                    105 -> fragment.viewModel.onPostMenuItem105Clicked(menu.id.toInt())
                    106 -> fragment.viewModel.onPostMenuItem106Clicked(menu.id.toInt())
                }
                Unit
            }
        }
    }
}
