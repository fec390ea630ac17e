package ru.galnelio.libs_cloudtips

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import ru.galnelio.libs_cloudtips.network.NetworkClient
import ru.galnelio.libs_cloudtips.ui.activities.tips.PaymentTipsActivity

/**
 * Entry point of the SDK: talks to the CloudTips API at url and starts the tip payment screen
 * for the activity.
 */
class TipsManager private constructor(private val activity: ComponentActivity) {

    companion object {
        @Volatile
        internal var apiUrl: String? = null
            private set

        @Volatile
        private var networkClient: NetworkClient? = null

        fun getInstance(activity: ComponentActivity, url: String): TipsManager {
            if (apiUrl != url) {
                synchronized(this) {
                    networkClient = NetworkClient(url)
                    apiUrl = url
                }
            }
            return TipsManager(activity)
        }

        internal fun networkClient(): NetworkClient =
            networkClient ?: throw IllegalStateException("TipsManager.getInstance was not called")
    }

    /**
     * The callback gets true only when the tip was paid. Must be called before the activity is
     * started.
     */
    fun getLauncher(callback: (Boolean) -> Unit): ActivityResultLauncher<Config> =
        activity.registerForActivityResult(PaymentTipsActivity.Contract()) { success -> callback(success) }
}

internal fun getNetworkClient(): NetworkClient = TipsManager.networkClient()
