/*
 * Keeps the user's notification and push settings as bitmasks in shared preferences, syncs them
 * with the server, and keeps Firebase Cloud Messaging topic subscriptions in line with them.
 * refresh pulls the counts, the push settings, the user's topic and the notification settings from
 * the API. Flag setters write the local mask at once and send it to the server after a 300 ms
 * debounce. Every push mask write re-runs subscribeTopics, so topic subscriptions follow the push
 * flags. Topic calls block on the Firebase task and make up to three attempts, 100 ms apart.
 */
package ru.galnelio.osnova.notifications

import android.app.NotificationManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Random

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.notification.NotificationsCountUseCase

@Singleton
class NotificationsImpl @Inject constructor(
    private val coroutineScope: CoroutineScope,
    @ApplicationContext private val mContext: Context,
    private val api: API,
    private val preferenceStorage: PreferenceStorage,
    private val notificationsCountUseCase: NotificationsCountUseCase,
    private val flavorConfiguration: FlavorConfiguration
) : Notifications() {
    /**
     * Starts as LOADING and becomes INITIALIZED only in refresh, after notification settings
     * arrive from the server.
     */
    private var state: STATE = STATE.LOADING

    init {
        // Runs at construction with the stored preferences, so topics are subscribed before any
        // refresh completes.
        subscribeTopics(false)
    }

    private val messaging: FirebaseMessaging
        get() = FirebaseMessaging.getInstance()
    /**
     * The cast assumes the injected storage is a SharedPreferenceStorage; any other implementation
     * throws ClassCastException here and in the other preference accessors.
     */
    private val subscribedTopic: String
        get() = (preferenceStorage as SharedPreferenceStorage).topicUser

    /**
     * Each holds the pending debounced server update, which is cancelled when a newer value is
     * set.
     */
    private var pushSettingsJob: Job? = null
    private var notificationsSettingsJob: Job? = null

    /**
     * Any API failure or a null result yields null. On success, the mask is stored locally without
     * sending it back (save = false) and then returned.
     */
    private suspend fun tryUpdateLocalNotificationSettings() = runCatching {
        api.methodsV2.userNotificationsSettingsGet().result
    }.getOrNull()?.apply {
        setNotificationsBitmask(internalNotificationsBitmask, save = false)
    }?.internalNotificationsBitmask

    /**
     * Failures are ignored. A fetched mask is stored without saving, but setPushSettingsBitmask
     * still re-runs subscribeTopics.
     */
    private suspend fun tryUpdateLocalPushSettings() = runCatching {
        api.methodsV2.userPushSettingsGet().result?.settings
    }.getOrNull()?.apply {
        setPushSettingsBitmask(this, save = false)
    }

    override fun cancelAll() {
        val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    override fun isInitialized() = (state == STATE.INITIALIZED)

    override fun hasNotificationsFlag(flag: Int): Boolean {
        // True only when every bit of flag is set. For example, mask 5 with flag 4 gives 4 == 4,
        // which is true; flag 6 gives 4 != 6, which is false.
        return (notificationsBitmask and flag) == flag
    }

    override fun hasPushFlag(flag: Int): Boolean {
        return (pushSettingsBitmask and flag) == flag
    }

    /**
     * The steps run in order on IO: the count, the push settings (which also resubscribe topics),
     * the user topic if none is stored, the topics, and then the notification settings.
     */
    override fun refresh() = coroutineScope.launch(Dispatchers.IO) {
        notificationsCountUseCase(Unit)
        tryUpdateLocalPushSettings()
        //Пытаемся получить сохраненный топикт пользователя, если хранилище пустое, запрашиваем его в сети
        if (subscribedTopic.isBlank()) {
            // A network failure gives null, and no user topic is then subscribed.
            val subsiteTopic = runCatching {
                api.methodsV2.subsiteMe().result?.pushTopic
            }.getOrNull()
            // The returned job is not joined, so subscribeTopics below may read the user topic
            // before the new one is stored.
            subscribeTopicUser(subsiteTopic)
        }
        //Подписываемся на фкбековские топики
        subscribeTopics(false)

        //Обновляем настройки уведомлений с сервера
        tryUpdateLocalNotificationSettings()?.also {
            setNotificationsBitmask(it, save = false)
            // state stays LOADING when the notification settings fetch fails.
            state = STATE.INITIALIZED
        }
    }

    override fun setNotificationsFlag(flag: Int, toggle: Boolean) {
        if (toggle) {
            if (!hasNotificationsFlag(flag)) {
                // + and - act as setting and clearing bits only because the guard checks the flag
                // first. For example, mask 4 plus flag 1 gives 5.
                setNotificationsBitmask(notificationsBitmask + flag, true)
            }
        } else {
            if (hasNotificationsFlag(flag)) {
                setNotificationsBitmask(notificationsBitmask - flag, true)
            }
        }
    }

    override fun setPushFlag(flag: Int, toggle: Boolean) {
        if (toggle) {
            if (hasPushFlag(flag)) return
            // The new mask is computed inside the coroutine under the lock, from the value stored
            // at that time, so concurrent changes keep each other's flags.
            coroutineScope.launch(Dispatchers.IO) {
                // This locks the same monitor that @Synchronized setPushSettingsBitmask uses; the
                // lock is reentrant.
                synchronized(this@NotificationsImpl) { setPushSettingsBitmask(pushSettingsBitmask or flag, true) }
            }
        } else {
            if (!hasPushFlag(flag)) return
            coroutineScope.launch(Dispatchers.IO) {
                synchronized(this@NotificationsImpl) { setPushSettingsBitmask(pushSettingsBitmask and flag.inv(), true) }
            }
        }
    }

    override fun subscribeTopicUser(topic: String?) = coroutineScope.launch(Dispatchers.IO) {
        // The old topic is unsubscribed and cleared before subscribing, so a null or empty topic
        // leaves no user topic stored.
        unsubscribeTopicUser().join()
        if (topic.isNullOrEmpty()) return@launch
        // The topic is stored even if every subscribe attempt failed.
        subscribe(messaging, topic, 3)
        (preferenceStorage as SharedPreferenceStorage).topicUser = topic
    }

    /**
     * When resub is true, global topics and the user topic are unsubscribed and then subscribed
     * again, rather than just subscribed.
     */
    override fun subscribeTopics(resub: Boolean) = coroutineScope.launch(Dispatchers.IO) {
        val messaging = messaging
        for (globalTopic in GLOBAL_TOPICS) {
            if (resub) {
                resubscribeToTopic(messaging, globalTopic, 3)
            } else {
                subscribe(messaging, globalTopic, 3)
            }
        }
        //Удаляем старый топик для контента
        unsubscribe(messaging, "news", 3)
        for (oldTopic in OLD_TOPICS_NEWS) {
            unsubscribe(messaging, oldTopic, 3)
        }
        //Подписываемся на топики для контента
        if (hasPushFlag(1)) {
            var topicNews = (preferenceStorage as SharedPreferenceStorage).topicNews
            if (topicNews.isEmpty()) {
                // The random pick is saved, so later calls reuse the same content topic.
                topicNews = OLD_TOPICS_NEWS[Random().nextInt(OLD_TOPICS_NEWS.size)]
                (preferenceStorage as SharedPreferenceStorage).topicNews = topicNews
            }
            subscribe(messaging, topicNews, 3)
        }
        //Удаляем тестовую версию топика
        unsubscribe(messaging, "test", 3)

        //Подписываемся на топик пользователя
        val topicUser = (preferenceStorage as SharedPreferenceStorage).topicUser
        // A blank stored user topic ends the job here.
        if (topicUser.isBlank()) return@launch
        if (!resub) {
            subscribe(messaging, topicUser, 3)
        } else {
            resubscribeToTopic(messaging, topicUser, 3)
        }
    }

    /**
     * Callers can join the returned job to wait until the stored topic is cleared.
     */
    override fun unsubscribeTopicUser() = coroutineScope.launch(Dispatchers.IO) {
        val topic = (preferenceStorage as SharedPreferenceStorage).topicUser
        if (topic.isNotEmpty()) {
            unsubscribe(messaging, topic, 3)
            (preferenceStorage as SharedPreferenceStorage).topicUser = ""
        }
    }

    private val notificationsBitmask: Int
        get() = (preferenceStorage as SharedPreferenceStorage).notificationSettingsBitmap

    private val pushSettingsBitmask: Int
        get() = (preferenceStorage as SharedPreferenceStorage).settingsBitmap

    /**
     * Each attempt runs an unsubscribe and a subscribe, each with its own three tries. If the pair
     * fails, it repeats after 100 ms while retries last. It returns false for a null or empty
     * topic.
     */
    private suspend fun resubscribeToTopic(messaging: FirebaseMessaging, topic: String?, retries: Int): Boolean {
        if (topic.isNullOrEmpty()) return false
        var subbed = false
        if (unsubscribe(messaging, topic, 3)) {
            subbed = subscribe(messaging, topic, 3)
        }
        if (!subbed && retries > 1) {
            delay(100)
            subbed = resubscribeToTopic(messaging, topic, retries - 1)
        }
        return subbed
    }

    /**
     * Unlike the push mask, writing this mask does not touch topic subscriptions.
     */
    private fun setNotificationsBitmask(value: Int, save: Boolean) {
        (preferenceStorage as SharedPreferenceStorage).notificationSettingsBitmap = value
        if (save) {
            notificationsSettingsJob?.cancel()
            notificationsSettingsJob = coroutineScope.launch(Dispatchers.IO) {
                // This is a debounce. If two changes come 100 ms apart, the first job is cancelled
                // during its delay, so only the second value is sent. Server errors are swallowed.
                delay(300)
                runCatching {
                    api.methodsV2.userNotificationsSettingsUpdate(value.toString())
                }
            }
        }
    }

    @Synchronized
    private fun setPushSettingsBitmask(value: Int, save: Boolean) {
        (preferenceStorage as SharedPreferenceStorage).settingsBitmap = value
        if (save) {
            pushSettingsJob?.cancel()
            pushSettingsJob = coroutineScope.launch(Dispatchers.IO) {
                delay(300)
                runCatching {
                    api.methodsV2.userPushSettingsUpdate(value.toString())
                }
            }
        }
        // This runs on every write, including the unsaved writes from refresh.
        subscribeTopics(false)
    }

    private suspend fun subscribe(messaging: FirebaseMessaging, topic: String?, retries: Int): Boolean {
        // The ref is captured by the listeners and the catch path. It stays false for an empty
        // topic or when all attempts fail.
        val result = Ref.BooleanRef()

        if (topic.isNullOrEmpty()) return result.element
        runCatching {
            val task = messaging.subscribeToTopic(topic)
            task.addOnSuccessListener(OnSuccessListener<Void?> { result.element = true })
            task.addOnFailureListener(OnFailureListener { result.element = false })
            task.addOnCanceledListener(OnCanceledListener { result.element = false })
            // Tasks.await blocks the calling thread, so it runs on the IO dispatcher. It throws on
            // task failure or cancellation, which leads to onFailure.
            Tasks.await(task)
            result.element = true
        }.onFailure {
            // Retry once more after an error, while attempts remain
            if (retries > 1) {
                delay(100)
                // With retries = 3, this makes up to three attempts with two 100 ms pauses.
                result.element = subscribe(messaging, topic, retries - 1)
            }
        }

        return result.element
    }

    /**
     * This mirrors subscribe, calling unsubscribeFromTopic instead.
     */
    private suspend fun unsubscribe(messaging: FirebaseMessaging, topic: String?, retries: Int): Boolean {
        val result = Ref.BooleanRef()

        if (topic.isNullOrEmpty()) return result.element
        runCatching {
            val task = messaging.unsubscribeFromTopic(topic)
            task.addOnSuccessListener(OnSuccessListener<Void?> { result.element = true })
            task.addOnFailureListener(OnFailureListener { result.element = false })
            task.addOnCanceledListener(OnCanceledListener { result.element = false })
            Tasks.await(task)
            result.element = true
        }.onFailure {
            // Retry once more after an error, while attempts remain
            if (retries > 1) {
                delay(100)
                result.element = unsubscribe(messaging, topic, retries - 1)
            }
        }

        return result.element
    }
}
