package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.navigationevent.OnBackCompletedFallback

import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.common.collect.Maps
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MessagingAnalytics
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.I5

import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.core_utils.view.ktx.dp
import ru.galnelio.data_remote_config.RemoteConfigCallback
import ru.galnelio.feature_nickname.mvvm.NicknameEditorFragment
import ru.galnelio.feature_promo_impl.ui.info.PromoInfoFragment
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.libs_cloudtips.gpay.GPayClient
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.fragment.MessengerChannelsFragment
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.mvvm.fragment.NotificationsFragment
import ru.galnelio.osnova.mvvm.fragment.ProfileMoreFragment
import ru.galnelio.osnova.mvvm.preference.accountdelete.PreferencesAccountDeleteFragment
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.listitem.InfoTextLongListItem
import ru.galnelio.osnova.view.widget.notification.InAppToastView
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2

// `type` selects which wrapped callback `target` is and how it is forwarded to.
class DispatchingListener(
    val type: Int,
    val target: Any,
) : ListenerSet.Event<Any>,
    OnSuccessListener<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    OnCompleteListener<Any?>,
    OnHyperlinkLongClickListener,
    ActivationBarrierCallback,
    WCompatUtil.OnApplyWindowInsets,
    MaterialShapeDrawable.OnCornerSizeChangeListener,
    SwipeRefreshLayout2.OnRefreshListener,
    WCompatUtil.OnLayoutParamsUpdate,
    Maps.EntryTransformer<Any?, Any?, Any?>,
    OnBackCompletedFallback,
    ProgressiveMediaExtractor.Factory,
    OnApplyWindowInsetsListener,
    Deferred.DeferredHandler<Any?> {

    override fun invoke(event: Any) {
        when (type) {
            0 -> {
                val self = target as CueGroup
                val callback = event as Player.Listener
                callback.onCues(self)
            }
            1 -> {
                val self = target as Metadata
                val callback = event as Player.Listener
                callback.onMetadata(self)
            }
            2 -> {
                val self = target as VideoSize
                val callback = event as Player.Listener
                callback.onVideoSizeChanged(self)
            }
            11 -> {
                val self = target as MediaMetadata
                val callback = event as Player.Listener
                callback.F(self)
            }
            12 -> {
                val self = target as TrackSelectionParameters
                val callback = event as Player.Listener
                callback.onTrackSelectionParametersChanged(self)
            }
            else -> {
                val self = target as AudioAttributes
                val callback = event as Player.Listener
                callback.onAudioAttributesChanged(self)
            }
        }
    }

    /**
     * Only Task success results arrive here; `type` picks the callback, and any value not listed
     * falls through to RemoteConfigCallback.
     */
    override fun onSuccess(event: Any?) {
        when (type) {
            3 -> {
                target as FirebaseMessaging
                val msg = event as CloudMessage?
                if (msg != null) {
                    // A null message is ignored, so neither call runs for it.
                    MessagingAnalytics.b(msg.a)
                    target.e()
                }
            }
            19 -> {
                target as NotificationsTaskCallback
                target.invoke(event)
            }
            20 -> {
                target as NotificationsTaskCallback
                target.invoke(event)
            }
            23 -> {
                target as DevPreferencesTaskCallback
                target.invoke(event)
            }
            28 -> {
                target as TaskSuccessCallback
                target.invoke(event)
            }
            else -> {
                target as RemoteConfigCallback
                target.invoke(event)
            }
        }
    }

    /**
     * Converts a time in microseconds to a sample index, clamped to the last sample. For example,
     * at 44100 Hz, 1_500_000 us gives 66150, and times past the end give totalSamples - 1.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        target as FlacStreamMetadata
        return Util.constrainValue(
            timeUs * target.sampleRate / C.MICROS_PER_SECOND,
            0L,
            target.totalSamples - 1
        )
    }

    override fun onComplete(task: Task<Any?>) {
        GPayClient.onTaskComplete(
            target as GPayClient,
            task
        )
    }

    /**
     * The key is ignored; each entry's new value depends only on its old value.
     */
    override fun transformEntry(key: Any?, value: Any?): Any? {
        return (target as EntryValueFunction).apply(value)
    }

    override fun onHyperlinkLongClick(hyperlink: Hyperlink) {
        when (type) {
            6 -> {
                val self = target as GalleryActivity
                // Anchors are skipped entirely, with no sharing and no toast.
                if (hyperlink !is Hyperlink.Anchor) {
                    val url = hyperlink.url
                    val isLinkShared = ShareHelper.handleUrl(self, url)
                    val (title, icon) = when (hyperlink) {
                        is Hyperlink.WebUrl -> Pair(2132018079, 2131231593)
                        is Hyperlink.Email -> Pair(2132018066, 2131231580)
                        is Hyperlink.Hashtag -> Pair(2132018068, 2131231580)
                        is Hyperlink.Mention -> Pair(2132018079, 2131231593)
                        is Hyperlink.Anchor -> Pair(0, 0)
                    }
                    // The toast appears only when ShareHelper reports that it handled the URL; the
                    // resources chosen depend on the link kind.
                    if (isLinkShared) {
                        self.showInAppToast(
                            InAppToastView.Data(
                                title,
                                icon,
                            )
                        )
                    }
                }
            }
            else -> {
                target as InfoTextLongListItem
                // If the item has no listener, the click is dropped.
                target.hyperlinkListener?.onHyperlinkLongClick(hyperlink)
            }
        }
    }

    override fun onWaitFinished() {
        I5.a(target as I5)
    }

    override fun onApplyWindowInsets(v: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        target as MainFragment
        // This is null when the root insets are unavailable, which falls into the else branches
        // below just like a visible keyboard.
        val hideBottomWhenLeaveAtBottom = ViewCompat.getRootWindowInsets(v)?.isVisible(
            WindowInsetsCompat.Type.ime()
        )
        val statusBarInsets = compat.getInsets(
            WindowInsetsCompat.Type.statusBars()
        )
        val dangerousInsets = compat.getInsets(
            WindowInsetsCompat.Type.systemBars()
                or WindowInsetsCompat.Type.ime()
        )
        // This is the larger bottom inset of the system bars and the keyboard.
        val keyboardInset = dangerousInsets.bottom
        // The bottom panel is lifted only when the keyboard is known to be hidden; otherwise its
        // margin is left unchanged.
        if (hideBottomWhenLeaveAtBottom == false) {
            target.binding!!.bottomPanel.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = keyboardInset
            }
        }
        val keyboardOffset = compat.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // The bottom inset passed on is keyboardInset plus a dimension when the keyboard is
        // hidden, otherwise the keyboard's bottom inset alone. Left and right are always zero.
        val typesBottom = Insets.of(
            0, statusBarInsets.top, 0,
            when (hideBottomWhenLeaveAtBottom) {
                false -> keyboardInset + target.resources.getDimension(2131166268).toInt()
                else -> keyboardOffset
            }
        )
        val builder = WindowInsetsCompat.Builder(compat)
        builder.b(WindowInsetsCompat.Type.systemBars(), typesBottom)
        // Only the system-bar entry is rebuilt, from the values above; other inset types are kept
        // from compat.
        return builder.build()
    }

    override fun handle(provider: Provider<Any?>) {
        val self = target as CrashlyticsRemoteConfigListener
        val interopRC: FirebaseRemoteConfigInterop = provider.get() as FirebaseRemoteConfigInterop
        val rc = interopRC as RemoteConfigComponent
        val rolloutsState =
            rc.b(RemoteConfigComponent.DEFAULT_NAMESPACE).j
        // The subscriber is added before the active configs are requested, so it is registered
        // before the task's listener runs.
        rolloutsState.d.add(self)
        val activeConfigsCache = rolloutsState.a
        val configsTask = activeConfigsCache.b()
        configsTask
            .h(
                rolloutsState.c,
                TaskListener(
                    rolloutsState,
                    configsTask,
                    self,
                    6
                )
            )
        Logger.a.b("Registering RemoteConfig Rollouts subscriber", null)
    }

    /**
     * In every branch except the last, the bottom margin follows insets.bottom on a state change,
     * and otherwise is previous minus a dimension.
     */
    override fun updateLayoutParams(params: ViewGroup.MarginLayoutParams, insets: Insets, stateChanged: Boolean, previous: Int, current: Int) {
        when (type) {
            15 -> {
                val self = target as MessengerChatFragment
                params.bottomMargin = when (stateChanged) {
                    true -> insets.bottom
                    else -> previous - self.resources.getDimension(2131166268).toInt()
                }
            }
            17 -> {
                val self = target as NicknameEditorFragment
                params.bottomMargin = when (stateChanged) {
                    true -> insets.bottom
                    else -> previous - self.resources.getDimension(2131166268).toInt()
                }
                // Only this branch and the last one also set the top margin.
                params.topMargin = current
            }
            22 -> {
                val self = target as PreferencesAccountDeleteFragment
                params.bottomMargin = when (stateChanged) {
                    true -> insets.bottom
                    else -> previous - self.resources.getDimension(2131166268).toInt()
                }
            }
            else -> {
                val self = target as ProfileMoreFragment
                params.topMargin = current
                // additionalPadding is added only while initialPadding is true.
                params.bottomMargin = previous + when (self.initialPadding) {
                    true -> self.additionalPadding
                    else -> 0
                }
            }
        }
    }

    override fun applyPromoInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        target as PromoInfoFragment
        val insetsHeight = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        ).bottom
        target.binding!!.bottomSpacer.updateLayoutParams {
            // The spacer height is 24 dp plus the system-bar bottom inset.
            height = 24.dp() + insetsHeight
        }
        val content = target.binding!!.content
        // The content gets half of the bottom inset: 48 px gives 24 px of padding.
        content.setPadding(
            content.paddingLeft,
            content.paddingTop,
            content.paddingRight,
            insetsHeight / 2
        )
        // The insets are returned unchanged, so children still receive them.
        return insets
    }

    override fun onRefresh() {
        when (type) {
            14 -> {
                val self = target as MessengerChannelsFragment
                self.viewModel.refresh()
            }
            else -> {
                val self = target as NotificationsFragment
                // Every type other than 14 lands here.
                self.viewModel.refresh(false)
            }
        }
    }
}
