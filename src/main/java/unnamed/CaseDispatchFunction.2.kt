package unnamed

import androidx.compose.foundation.internal.a
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.fragment.findNavController
import java.util.concurrent.CancellationException
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import ru.galnelio.core_utils.view.ktx.getLocationOnScreen
import ru.galnelio.libs_cloudtips.helpers.AcknowledgeStatus
import ru.galnelio.libs_cloudtips.network.BasicResponse
import ru.galnelio.libs_cloudtips.ui.activities.tips.PaymentTipsActivity
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentSbpFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentTinkoffAcknowledgeFragment
import ru.galnelio.osnova.ktx.navigateUpOrFinish

/**
 * Each id selects one branch, and captured must be the type that branch casts to. A mismatched
 * pair fails with ClassCastException only when the function is invoked. Branches that yield no
 * value return Unit.
 */
class CaseDispatchFunction(val id: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            (captured as ru.galnelio.osnova.loader.Loader).liveDataSource.apply {
                // A null from d() is replaced by 1 before it is passed to i.
                i(d() ?: 1)
            }
            Unit
        }
        1 -> {
            (captured as ru.galnelio.osnova.mvvm.fragment.MainFragment).let { f ->
                (p1 as ru.galnelio.osnova.db.entities.DBSubsite).let { subsite ->
                    f.model.apply { updateTabs(false) }
                }
            }
            Unit
        }
        2 -> (captured as kotlin.text.`MatcherMatchResult$groups$1`).e(p1 as Int)
        3 -> {
            (captured as androidx.compose.animation.core.Animatable<*, *>).let { entrance ->
                (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).let { scope ->
                    with ((entrance.d() as Number).toFloat()) {
                        val current = scope.d(this)
                        val target = scope.e(this)
                        (scope as ReusableGraphicsLayerScope).m(if (target == 0f) 1f else current / target)
                        scope.t(c)
                    }
                }
            }
            Unit
        }
        4 -> (captured as androidx.compose.runtime.MovableContentState).a.c((p1 as androidx.compose.runtime.MovableContentStateReference).e)
        5 -> {
            (captured as ru.galnelio.osnova.mvvm.fragment.NotificationsFragment).let { n ->
                (p1 as android.view.View).let { view ->
                    val point = view.getLocationOnScreen().apply { y += view.height }
                    n.viewModel.onNotificationOptionsClicked(point)
                }
            }
            Unit
        }
        6 -> {
            (captured as kotlinx.serialization.internal.ObjectSerializer<*>).let { o ->
                (p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder).let { descriptor ->
                    descriptor.b = o.b
                }
            }
        }
        7 -> {
            (captured as ru.galnelio.osnova.view.fragment.OsnovaPreferencesFragment).let { f ->
                f.navigateUpOrFinish()
            }
            Unit
        }
        8 -> {
            (captured as androidx.compose.foundation.layout.PaddingValues).let { paddingValues ->
                (p1 as androidx.compose.ui.platform.InspectorInfo).let { info ->
                    info.a.b(paddingValues, "paddingValues")
                }
            }
            Unit
        }
        9 -> {
            (captured as java.util.ArrayList<androidx.compose.foundation.pager.MeasuredPage>).let { pages ->
                (p1 as androidx.compose.ui.layout.Placeable.PlacementScope).apply {
                    for (index in pages.indices) {
                        pages[index].let { page ->
                            val pageSize = page.b
                            val isVertical = page.h
                            // Int.MIN_VALUE is the marker checked here. A page that still holds it
                            // when it is placed reaches a() with the message that position() must
                            // run first.
                            if (page.l == Int.MIN_VALUE) {
                                a("position() should be called first")
                            }
                            for (index in pageSize.indices) {
                                val placeable = pageSize[index]
                                val positions = page.j
                                val positionInLayout = page.c
                                // Positions are stored as flat x,y pairs, so placeable i reads
                                // entries 2i and 2i+1. Index 2 reads positions[4] and
                                // positions[5].
                                val x = positions[index * 2]
                                val y = positions[index * 2 + 1]
                                // x goes into the high 32 bits and y into the low 32 bits. Masking
                                // y stops a negative y from sign-extending over x. For example, x
                                // 3 and y -1 pack to 0x00000003FFFFFFFF.
                                val offset = IntOffset.d(x.toLong() shl 32 or (y.toLong() and 0xFFFFFFFFL), positionInLayout)
                                if (isVertical) {
                                    placeable.s(offset)
                                } else {
                                    placeable.l(offset)
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }
        10 -> {
            (captured as ru.galnelio.libs_cloudTips.databinding.FragmentPaymentInfoBinding).let { binding ->
                PaymentInfoFragment.applyFlag(binding, p1 as Boolean?)
            }
        }
        11 -> {
            (captured as ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentSbpFragment).let { f ->
                PaymentSbpFragment.onAcknowledgeStatus(f, p1 as AcknowledgeStatus)
            }
        }
        12 -> {
            (captured as ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentTinkoffAcknowledgeFragment).let { f ->
                PaymentTinkoffAcknowledgeFragment.onAcknowledgeStatus(f, p1 as AcknowledgeStatus)
            }
        }
        13 -> {
            (captured as ru.galnelio.libs_cloudtips.ui.activities.tips.PaymentTipsActivity).let { a ->
                PaymentTipsActivity.onBasicResponse(a, p1 as BasicResponse)
            }
        }
        14 -> {
            (captured as ru.galnelio.osnova.view.activity.PlayerWebVideoActivity).let { a ->
                (p1 as android.view.View).let { view ->
                    a.onBackPressedDispatcher.c.a()
                }
            }
            Unit
        }
        15 -> {
            (captured as kotlinx.serialization.descriptors.SerialDescriptor).let { descriptor ->
                (p1 as Int).let { index ->
                    with(descriptor) {
                        "${g(index)}: ${i(index).a()}"
                    }
                }
            }
        }
        16 -> {
            (captured as ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreFragment).let { f ->
                (p1 as ru.galnelio.feature_payment.Bill).let { bill ->
                    bill.proceed(f.thirdLazy.value)
                }
            }
            Unit
        }
        17 -> {
            (captured as PolymorphicSerializer<*>).let { p ->
                (p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder).let { descriptor ->
                    descriptor.b("type", String.serializer().descriptor)
                    // Elements are added in call order, so "type" is element 0 and "value" is
                    // element 1. The value descriptor is contextual and named after p.a's f().
                    descriptor.b("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${p.a.f()}>", SerialKind.CONTEXTUAL))
                    descriptor.b = p.b
                }
            }
        }
        18 -> {
            (captured as ru.galnelio.feature_statistics.mvvm.post.PostStatisticsFragment).let { f ->
                (p1 as ru.galnelio.feature_statistics.mvvm.post.PostStatisticsViewModel.Factory).let { factory ->
                    factory.create(f.paramDelegate.value)
                }
            }
        }
        19 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.about.PreferenceAboutFragment).let { p ->
                (p1 as android.view.View).let { view ->
                    p.findNavController().h()
                }
            }
            Unit
        }
        20 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.accountdelete.PreferencesAccountDeleteFragment).let { p ->
                p.findNavController().h()
            }
            Unit
        }
        21 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.blockAndHide.PreferencesBlockAndHideFragment).let { p ->
                p.findNavController().h()
            }
            Unit
        }
        22 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.cache.PreferencesCacheFragment).let { p ->
                p.findNavController().h()
            }
            Unit
        }
        23 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.design.PreferencesDesignFragment).let { p ->
                p.findNavController().h()
            }
            Unit
        }
        24 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedFragment).let { p ->
                p.findNavController().h()
            }
            Unit
        }
        25 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.notifications.PreferencesNotificationsFragment).let { p ->
                p.findNavController().h()
            }
            Unit
        }
        26 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.specialAbilities.PreferencesSpecialAbilitiesFragment).let { p ->
                (p1 as android.view.View).let { view ->
                    p.findNavController().h()
                }
            }
            Unit
        }
        27 -> {
            (captured as java.util.LinkedHashMap<Int, *>).let { map ->
                !map.containsKey(p1 as Int)
            }
        }
        28 -> {
            (captured as androidx.compose.runtime.ControlledComposition).let { (it as androidx.compose.runtime.CompositionImpl).c(p1) }
            Unit
        }
        else -> {
            (captured as androidx.compose.runtime.Recomposer).let { recomposer ->
                (p1 as Throwable?).let { exception ->
                    val cause = CancellationException("Recomposer effect job completed").apply {
                        // The incoming throwable, possibly null, is kept as the cause, so the
                        // reason for completion travels with the cancellation.
                        initCause(exception)
                    }
                    // These steps run while holding recomposer.c, so other holders of that lock
                    // never see the state change, the cancel and the cleared r separately.
                    synchronized(recomposer.c) {
                        val job = recomposer.d
                        if (job != null) {
                            recomposer.u.value = Recomposer.State.ShuttingDown
                            job.cancel(cause)
                            recomposer.r = null
                            // With a job present, the state stays ShuttingDown here and the rest
                            // is left to the completion callback.
                            job.invokeOnCompletion(DispatchLambda4(recomposer, exception, 26))
                        } else {
                            // With no job there is nothing to wait for, so the cause is stored and
                            // the state goes straight to ShutDown.
                            recomposer.e = cause
                            recomposer.u.value = Recomposer.State.ShutDown
                            Unit
                        }
                    }
                }
            }
            Unit
        }
    }

}
