/*
 * Backs a developer screen with one-shot diagnostic actions, each launched as its own coroutine
 * from a public method. Results reach the UI only through two shared flows: firebaseInfoFlow
 * carries the decoded instance-ID lookup, or null on any failure, and snackbarFlow carries lists
 * of snackbar elements. The database actions clear either every Room table or the tables whose
 * flags are set in tableSelected, whose indices line up with tableNames. The accent-colour loop
 * keeps its job in the companion object, so every instance shares it and it outlives the model.
 */
package ru.galnelio.osnova.mvvm.model

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_common.view.snackbar.items.SnackbarButtonElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarTextElement
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_subscriptions_impl.usecase.GetPlusSubscriptionInfoUseCase
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.DebugService
import ru.galnelio.osnova.sdk.API

@HiltViewModel
class DevModel @Inject constructor(
    @ApplicationContext val context: Context,
    val appDatabase: AppDatabase,
    val json: Json,

    private val api: API,
    private val retrofitV2: Retrofit,
    val preferenceStorage: PreferenceStorage,
    private val auth: Auth,
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    val getPlusSubscriptionUseCase: GetPlusSubscriptionInfoUseCase,

    flavorConfiguration: FlavorConfiguration
) : ViewModel() {
    /**
     * Has no replay and no buffer, so emit suspends until the current collectors take the value,
     * and a value emitted while nothing collects is dropped.
     */
    val firebaseInfoFlow = MutableSharedFlow<FirebaseResponseInfo?>()

    /**
     * Follows the same emit rules as firebaseInfoFlow; each emission is one complete snackbar,
     * given as its elements in order.
     */
    val snackbarFlow = MutableSharedFlow<List<SnackbarElement<*>>>()

    /**
     * Read once, when the model is built, and never refreshed afterwards.
     */
    val authorized: Boolean = auth.isAuthorized()

    val tableNames = arrayOf(
        "Singles",
        "Attaches",
        "Blocks",

        "Entries",
        "MessengerAuthors",
        "MessengerChannels",
        "MessengerMessages",
        "MessengerChannelSettings",
        "Subsites",
        "Comments",
        "Voters",
        "Notifications",
        "Mentions",
        "ConsolidationItemPositions",
        "Reposts",
        "Timeout",
        "Drafts",
        "PagingRemoteKeys",
        "NotificationsCount"
    )
    /**
     * Flag i selects tableNames[i] for dropTables; every flag starts cleared.
     */
    val tableSelected = BooleanArray(24) { false }

    /**
     * A single Trace object lasts for the model's life and is started and stopped by
     * traceGettingPlusDataTime.
     */
    val plusDataTrace = FirebasePerformance.getInstance()
        .newTrace("get_plus_data_trace")

    /**
     * Every field defaults to null, so keys missing from the lookup response decode as null; rel
     * is kept as raw JSON.
     */
    @Serializable
    data class FirebaseResponseInfo(
        val applicationVersion: String? = null,
        val application: String? = null,
        val authorizedEntity: String? = null,
        val appSigner: String? = null,
        val platform: String? = null,
        val scope: String? = null,
        val rel: JsonElement? = null,
    )

    companion object {
        // Because it lives in the companion, one loop exists across all DevModel instances, and a
        // call from any of them cancels a loop that another instance started.
        private var flashingJob: Job? = null
    }

    /**
     * Runs in its own scope rather than viewModelScope, so the loop outlives the model until the
     * app restarts; a new call replaces the running loop. Each colour holds for 1500 ms, so the
     * four colours cycle every 6 s.
     */
    fun dynamicColorsFlashing() {
        // Stops the previous loop first so that two loops never set the accent at once.
        flashingJob?.cancel()
        flashingJob = CoroutineScope(Dispatchers.IO).launch {
            val colors = listOf("#021aee", "#d602ee", "#ee0290", "#ee6002")
            while (true) {
                for (color in colors) {
                    // Prototype changes go through the main thread. The variant is read again on
                    // every step, so after a theme switch the next colour lands on the new
                    // variant's prototype.
                    withContext(Dispatchers.Main) {
                        val prototype = dynamicColors.getPrototype(dynamicColors.currentVariant)
                        prototype.accent = Color.parseColor(color)
                    }
                    delay(1500)
                }
            }
        }
    }

    /**
     * Looks up this device's messaging token through the instance-ID info endpoint, using the
     * given server key with surrounding whitespace trimmed.
     */
    fun getFirebaseInfo(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // Tasks.await blocks the thread until the token task finishes; that is allowed
                // here because the coroutine runs on the IO dispatcher.
                val token = Tasks.await(FirebaseMessaging.getInstance().token)
                val result = OkHttpClient()
                    .newCall(
                        Request.Builder()
                            .url("https://iid.googleapis.com/iid/info/$token?details=true")
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Authorization", "key=${key.trim()}")
                            .build()
                    )
                    .execute()
                    .body
                    .string()
                if (result != null) {
                    firebaseInfoFlow.emit(
                        json.decodeFromString(FirebaseResponseInfo.serializer(), result)
                    )
                }
            }.getOrElse {
                firebaseInfoFlow.emit(null)
            }
        }
    }

    /**
     * Calls the v2 content method for one fixed id on the IO dispatcher, reading the clock before
     * and after the call; nothing is emitted.
     */
    fun dannieOPoste() {
        viewModelScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            val response = api.getMethodsV2().content(
                id = 178875
            )
            val end = System.currentTimeMillis()
        }
    }

    /**
     * Calls the v2 comments method for one fixed content id with hotness sorting, timed the same
     * way as dannieOPoste.
     */
    fun kommentPodPostom() {
        viewModelScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            val response = api.getMethodsV2().comments(
                contentId = 178792,
                sorting = "hotness"
            )
            val end = System.currentTimeMillis()
        }
    }

    /**
     * Calls the v2 subscribers method for one fixed subsite with zero paging values, timed the
     * same way.
     */
    fun podpis4iki() {
        viewModelScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            val response = api.getMethodsV2().subsiteSubscribers(
                subsiteId = 299382,
                lastId = 0,
                lastSortingValue = 0.0
            )
            val end = System.currentTimeMillis()
        }
    }

    /**
     * Calls the v2 subscriptions method for one fixed subsite with zero paging values, timed the
     * same way.
     */
    fun podpiski() {
        viewModelScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            val response = api.getMethodsV2().subsiteSubscriptions(
                subsiteId = 83231,
                lastId = 0,
                lastSortingValue = 0.0
            )
            val end = System.currentTimeMillis()
        }
    }

    // Debug methods

    fun getV2(url: String) {
        // Builds the debug service from the v2 Retrofit instance on every call and passes the url
        // unchanged to its get method.
        viewModelScope.launch {
            val debugService: DebugService.Methods = retrofitV2.create(DebugService.Methods::class.java)
            val response = debugService.get(url)
        }
    }

    fun postV2(url: String) {
        // Works like getV2 but goes through the service's post method.
        viewModelScope.launch {
            val debugService: DebugService.Methods = retrofitV2.create(DebugService.Methods::class.java)
            val response = debugService.post(url)
        }
    }

    fun dropAppDatabase() {
        // Room's clearAllTables refuses to run on the main thread, hence the Default dispatcher;
        // it empties every table and keeps the schema.
        viewModelScope.launch(Dispatchers.Default) {
            appDatabase.clearAllTables()
        }
    }

    fun dropTables() {
        viewModelScope.launch(Dispatchers.Default) {
            // Example: flags set at 0 and 3 give [Singles, Entries], deleted in that order.
            val list = mutableListOf<String>()
            tableSelected.forEachIndexed { index, b ->
                if (b) {
                    list.add(tableNames[index])
                }
            }
            // All the deletes share one transaction, so they commit together when it ends.
            appDatabase.openHelper.writableDatabase.beginTransaction()
            list.forEach {
                val query = "DELETE FROM $it"
                // Moving the cursor makes the DELETE statement run; use then closes the cursor.
                appDatabase.openHelper.writableDatabase.query(SimpleSQLiteQuery(query, null)).use { it.moveToFirst() }
            }
            // Marking the transaction successful before ending it makes endTransaction commit the
            // deletes.
            appDatabase.openHelper.writableDatabase.run { setTransactionSuccessful(); endTransaction() }
        }
    }

    fun showSnackbarMessage(message: String, withAction: Boolean) {
        viewModelScope.launch {
            val dataList = mutableListOf<SnackbarElement<*>>(
                SnackbarTextElement(
                    SnackbarTextElement.Data(
                        text = createPlain(message),
                        position = SnackbarElement.Position.MIDDLE
                    )
                )
            )
            // The optional button reopens the app's launch activity as a fresh task and then ends
            // the process with exit code 0, so nothing from the current process carries over.
            if (withAction) {
                dataList.add(
                    SnackbarButtonElement(
                        SnackbarButtonElement.Data(
                            text = Text.Resource(R.string.app_restart),
                            color = ru.galnelio.core_utils.color.Color.Resource(R.color.red),
                            listener = {
                                val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                                context.startActivity(Intent.makeRestartActivityTask(launchIntent?.component))
                                Runtime.getRuntime().exit(0)
                            }
                        )
                    )
                )
            }
            snackbarFlow.emit(dataList)
        }
    }

    fun updateUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // Delegates the refresh to Auth on the IO dispatcher.
            auth.updateUserInfo()
        }
    }
}
