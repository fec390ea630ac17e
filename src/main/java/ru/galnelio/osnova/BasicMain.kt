/*
 * Hosts the main activity. On creation it builds app shortcuts from the login state and starts
 * collecting in-app toasts on the main thread. On a fresh start only, it asks the view model to
 * begin the periodic chat and push refresh. The toast collection runs in a scope owned by the
 * activity, and onDestroy cancels it.
 */
package ru.galnelio.osnova

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.messenger.Messenger
import ru.galnelio.osnova.shortcuts.Shortcuts
import ru.galnelio.osnova.toast.InAppToast
import ru.galnelio.osnova.view.activity.OsnovaActivity

@AndroidEntryPoint(OsnovaActivity::class)
abstract class BasicMain : Hilt_BasicMain(R.layout.basic_main_activity) {

    internal val viewModel by viewModels<BasicMainModel>()

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var messenger: Messenger

    @Inject
    lateinit var auth: Auth

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var inAppToast: InAppToast

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. The scope is not tied to the
     * lifecycle, so onDestroy must cancel it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Shortcuts.createShortcutsDependsOnLogin(this, auth.isLoggedIn)

        scope.launch {
            inAppToast.toasts
                .collect {
                    showToastWithBottomMenu(it.text)
                }
        }

        // A non-null lastNonConfigurationInstance means the activity was recreated with retained
        // state, so the refresh is not started again.
        if (lastNonConfigurationInstance == null) {
            viewModel.callPeriodicRefreshChatsAndPushes()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object
}
