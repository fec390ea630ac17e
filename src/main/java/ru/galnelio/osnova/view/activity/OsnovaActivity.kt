/*
 * Base activity that shows in-app toasts and notification banners, pauses playback during phone
 * calls, sends activity results on to visible fragments and closes itself on the toolbar home
 * button. Socket events reach the shared wsListener only while the activity is resumed, because
 * onResume adds it to WSListeners and onPause removes it. Each event is checked against the
 * fragments on screen; if none of them already shows that content, a banner is shown through
 * showNotification, and its click posts a fragment result on supportFragmentManager. The
 * call-state listener exists only between onStart and onStop and is registered only on API levels
 * up to Q.
 */
package ru.galnelio.osnova.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.coroutines.AppDispatchers
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.ktx.setOnApplyInsetsListener
import ru.galnelio.osnova.mvvm.fragment.MessengerChannelsFragment
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.mvvm.fragment.NotificationsFragment
import ru.galnelio.osnova.util.helper.websocketio.WSListeners
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.InAppNotification
import ru.galnelio.osnova.view.widget.notification.InAppToastView
import ru.galnelio.osnova.view.widget.notification.ToastBottomMargin

@AndroidEntryPoint(AppCompatActivity::class)
abstract class OsnovaActivity(@LayoutRes layoutId: Int) : Hilt_OsnovaActivity(layoutId), Playable {

    @Inject lateinit var wsListeners: WSListeners
    @Inject lateinit var preferenceStorage: PreferenceStorage
    @Inject lateinit var flavorConfiguration: FlavorConfiguration
    @Inject lateinit var dispatchers: AppDispatchers

    private var toastView: InAppToastView? = null

    private var telephonyManager: TelephonyManager? = null
    private var phoneStateListener: OsnovaPhoneStateListener? = null

    /**
     * Holds the activity through a WeakReference, so the listener registered with the telephony
     * service does not keep a finished activity alive.
     */
    class OsnovaPhoneStateListener(activity: OsnovaActivity) : PhoneStateListener() {

        private val activityRef = WeakReference(activity)
        /**
         * Set when a ringing or off-hook state stops playback; an idle state restarts playback
         * only if this flag is set.
         */
        private var pausedByCall = false

        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            // If the activity has already been collected, the callback does nothing.
            val player = activityRef.get() ?: return
            when (state) {
                TelephonyManager.CALL_STATE_RINGING,
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    player.stopPlayback()
                    pausedByCall = true
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    if (pausedByCall) player.startPlayback()
                }
            }
        }
    }

    /**
     * Passes the result only to fragments that are visible at this moment; hidden fragments do not
     * receive it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val fragments = supportFragmentManager.fragments

        for (fragment in fragments) {
            if (fragment.isVisible) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toastView = findViewById(R.id.toast_view)
        // The padding is taken once, before any insets arrive, so repeated inset passes do not add
        // up: with a bottom padding of 16 and a system inset of 48, the bottom padding is always
        // 64 rather than growing on each pass.
        val initialPadding = toastView?.let { Rect(it.paddingStart, it.paddingTop, it.paddingEnd, it.paddingBottom) } ?: Rect()
        toastView?.setOnApplyInsetsListener { view, insets ->
            val paddingBottom = insets.systemWindowInsetBottom
            view.setPaddingRelative(
                initialPadding.left,
                initialPadding.top,
                initialPadding.right,
                paddingBottom + initialPadding.bottom
            )
            // Returns the insets unchanged after adjusting the padding.
            insets
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button finishes this activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Kept in one field so that onResume and onPause add and remove the same instance.
     */
    val wsListener = WSListeners.WSListener { event ->
        when (event.action) {
            "ACTION_MESSENGER_MESSAGE" -> {
                val message = event.messengerNotification ?: return@WSListener

                lifecycleScope.launch(dispatchers.io) {

                    // Skips a message whose id matches the last one shown, so the same message
                    // delivered twice gives only one banner.
                    if (preferenceStorage.notificationLastNewMessageId == message.messageId) {
                        return@launch
                    }

                    // Reads the fragment manager on the main thread. Every added, visible
                    // top-level fragment must be a BaseFragment, because the cast throws for any
                    // other type; nested visible fragments are gathered through
                    // collectVisibleFragments.
                    val visibleFragments = withContext(Dispatchers.Main) {
                        supportFragmentManager.fragments
                            .filter { it.isAdded && it.isVisible }
                            .flatMap { (it as BaseFragment).collectVisibleFragments() }
                            .map { it.javaClass.canonicalName }
                    }

                    visibleFragments
                        .forEach {
                            // If the channel list or a chat is on screen, no banner is shown and
                            // the id is not stored.
                            if (listOf(
                                    MessengerChannelsFragment::class.java.canonicalName,
                                    MessengerChatFragment::class.java.canonicalName
                                ).contains(it)
                            ) return@launch
                        }

                    // The id is stored only after the visibility check, so a message that was
                    // suppressed because a chat was open is not marked as shown.
                    preferenceStorage.notificationLastNewMessageId =
                        message.messageId

                    // Child coroutine of the io job that builds the banner on the default
                    // dispatcher.
                    launch(dispatchers.default) {
                        showNotification(
                            this@OsnovaActivity,
                            message = message.authorName,
                            avatar = message.authorAvatar,
                            actionText = message.text,
                            actionType = InAppNotification.NotificationActionType.NEW_MESSAGE
                        ) {
                            // An authorId of 0 sends the click to the channel by channelId; any
                            // other author opens that user by authorId. Both bundles carry the
                            // same action value.
                            if (message.authorId == 0L) {
                                supportFragmentManager.setFragmentResult(
                                    "getChannel",
                                    bundleOf("channelId" to message.channelId, "action" to 4)
                                )
                            } else {
                                supportFragmentManager.setFragmentResult(
                                    "viewUser",
                                    bundleOf("userId" to message.authorId, "action" to 4)
                                )
                            }
                        }
                    }
                }
            }
            "ACTION_NOTIFICATION" -> {
                val notification = event.notification ?: return@WSListener

                val visibleFragments = supportFragmentManager.fragments
                    .filter { it.isAdded && it.isVisible }
                    .flatMap { (it as BaseFragment).collectVisibleFragments() }
                    .map { it.javaClass.canonicalName }

                // The banner is dropped while NotificationsFragment is among the visible
                // fragments.
                visibleFragments
                    .forEach {
                        if (listOf(
                                NotificationsFragment::class.java.canonicalName
                            ).contains(it)
                        ) return@WSListener
                    }

                // Unlike messenger messages, notifications are not checked against a stored id, so
                // each event is shown.
                lifecycleScope.launch(dispatchers.default) {
                    showNotification(
                        this@OsnovaActivity,
                        avatar = notification.authorAvatar,
                        actionText = notification.text,
                        actionType = notification.actionType
                    ) {
                        // When getIntent returns null, clicking the banner does nothing.
                        notification.getIntent(this@OsnovaActivity)?.let {
                            supportFragmentManager.setFragmentResult(
                                "notificationClick",
                                bundleOf("intent" to it, "action" to 4)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Playback stops and socket events stop being handled as soon as the activity leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        stopPlayback()
        wsListeners.listeners.remove(wsListener)
    }

    override fun onResume() {
        super.onResume()
        wsListeners.listeners.add(wsListener)
    }

    override fun onStart() {
        super.onStart()
        // A new listener is created on every start, so its pausedByCall flag starts out false.
        phoneStateListener = OsnovaPhoneStateListener(this)
        // On API levels above Q, takeIf gives null, nothing is registered, and the listen call in
        // onStop is skipped.
        telephonyManager = (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.takeIf { Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q }
            ?.apply { phoneStateListener?.let { listen(it, PhoneStateListener.LISTEN_CALL_STATE) } }
    }

    override fun onStop() {
        super.onStop()
        val listener = phoneStateListener
        if (listener != null) {
            // LISTEN_NONE unregisters the listener from the telephony service before the reference
            // is dropped.
            telephonyManager?.listen(listener, PhoneStateListener.LISTEN_NONE)
        }
        phoneStateListener = null
    }

    /**
     * Shows an animated toast in the activity's toast container
     *
     * @param message text of the toast: a String, a string resource id or a Throwable;
     * nothing is shown for null
     * @param iconRes resource id of the toast icon, 0 hides the icon
     * @param bottomMargin [ToastBottomMargin] that will determine what is the bottom margin
     * of the toast
     */
    fun showInAppToast(message: Any?, @DrawableRes iconRes: Int, bottomMargin: ToastBottomMargin) {
        // A null message shows no toast.
        message?.let {
            InAppToastView.Data(
                iconRes = iconRes,
                message = it,
                bottomMargin = bottomMargin
            )
        }?.run { displayToast(this) }
    }

    /**
     * Shows an animated toast without an icon above the bottom menu.
     */
    fun showToastWithBottomMenu(message: Any?) = showToastWithBottomMenu(this, message, DEFAULT_VALUE_NO_ICON)

    /**
     * Shows an animated toast in the activity's toast container
     */
    fun displayToast(data: InAppToastView.Data) {
        // Does nothing when the layout has no toast_view.
        toastView?.show(data)
    }

    companion object {

        //region Helpers
        fun showToastWithBottomMenu(
            activity: OsnovaActivity,
            message: Any?,
            defaultValue: Int
        ) {
            // The flag test binds as (defaultValue and 2) == 2: a defaultValue of 2 gives icon 0,
            // so no icon is shown, while 0 gives ic_check.
            activity.showInAppToast(
                message = message,
                if (defaultValue and DEFAULT_VALUE_NO_ICON == DEFAULT_VALUE_NO_ICON)
                    0
                else R.drawable.ic_check, ToastBottomMargin.WithBottomMenu
            )
        }

        fun showNotification(
            activity: OsnovaActivity,
            message: Any? = null,
            avatar: Any?,
            actionText: String? = null,
            actionType: InAppNotification.NotificationActionType? = null,
            onClick: () -> Unit
        ) {
            // The message and avatar are passed as their toString values, and null stays null.
            InAppNotification.show(activity) { view ->
                view.bind(message?.toString(), actionText, avatar?.toString(), actionType)
                view.onClick = onClick
            }
        }

        /**
         * Bit flag tested in showToastWithBottomMenu; when it is set, no icon is shown.
         */
        private const val DEFAULT_VALUE_NO_ICON = 0x00000002
        //endregion
    }

    /**
     * Created with default settings and no replay, so a value emitted while nothing is collecting
     * is not delivered to collectors that start later.
     */
    val sharedFlow = MutableSharedFlow<Any?>()
}
