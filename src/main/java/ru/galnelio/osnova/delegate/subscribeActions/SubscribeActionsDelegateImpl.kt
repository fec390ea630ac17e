/*
 * Runs subsite subscription requests for a view model and reports the results back to it.
 * bindCallback must be called first, because it stores the scope that launches work on
 * Dispatchers.IO and the callback that receives results; until then no request is launched. Both
 * actions log an analytics tap and check auth.isLoggedIn, closing the navigation event bus when
 * the user is not logged in. Otherwise they call a use case and branch on its Either result,
 * turning failures into snackbar data with convertToSnackbarData.
 */
package ru.galnelio.osnova.delegate.subscribeActions

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase

class SubscribeActionsDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val navigationEventBus: NavigationEventBus,
    private val auth: Auth,
    private val subsiteSubscribeUseCase: SubsiteSubscribeUseCase,
    private val subsiteSubscribeNewPostsUseCase: SubsiteSubscribeNewPostsUseCase,
    private val analyticsManager: AnalyticsManager
) : SubscribeActionsDelegate {

    private var viewModelScope: CoroutineScope? = null
    private var callback: SubscribeActionsDelegate.Callback? = null

    override fun subscribeToSubsite(subsiteId: Int): Boolean {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscribe.Tap)

        // The return value reports only whether a request was started, not its outcome, and it is
        // true even when no scope is bound yet.
        return if (auth.isLoggedIn) {
            viewModelScope?.launch(Dispatchers.IO) {
                // The callback methods in both branches are called on the IO thread, not switched
                // to Main.
                when (val result = subsiteSubscribeUseCase.invoke(
                    SubsiteSubscribeUseCase.Params(subsiteId, true)
                )) {
                    is Either.Success -> callback?.onAction()
                    is Either.Failure ->
                        callback?.onSnackbar(result.exception.convertToSnackbarData(context, R.string.error_subs))
                }
            }
            true
        } else {
            navigationEventBus.close()
            false
        }
    }

    override fun subscribeToNewSubsitePosts(
        subsiteId: Int,
        enableNotifications: Boolean,
        onFailure: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // Which of the two bell events is logged depends only on enableNotifications, and it
        // happens before the login check.
        if (enableNotifications)
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscribe.BellOffTap)
        else
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscribe.BellOnTap)

        viewModelScope?.launch(Dispatchers.IO) {
            // Unlike in subscribeToSubsite, the login check runs inside the coroutine, so with no
            // bound scope the bus is not closed either.
            if (auth.isLoggedIn) {
                when (val result = subsiteSubscribeNewPostsUseCase.invoke(
                    SubsiteSubscribeNewPostsUseCase.Params(subsiteId, enableNotifications)
                )) {
                    is Either.Success -> withContext(Dispatchers.Main) {
                        onSuccess.invoke()
                    }
                    is Either.Failure -> {
                        // The snackbar is sent from the IO thread, and only the onSuccess and
                        // onFailure lambdas are switched to Main.
                        callback?.onSnackbar(result.exception.convertToSnackbarData(context, R.string.error_subs))
                        withContext(Dispatchers.Main) {
                            onFailure.invoke()
                        }
                    }
                }
            } else navigationEventBus.close()
        }

    }

    override fun SubscribeActionsDelegate.bindCallback(
        viewModelScope: CoroutineScope,
        callback: SubscribeActionsDelegate.Callback
    ) {
        // A later call replaces both the scope and the callback, so results go to the most
        // recently bound view model.
        this@SubscribeActionsDelegateImpl.viewModelScope = viewModelScope
        this@SubscribeActionsDelegateImpl.callback = callback
    }
}
