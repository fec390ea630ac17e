/*
 * Hosts the authorization step. On first creation it reads the start mode that newInstance put
 * into the arguments. It then either asks the view model to check a stored token or launches the
 * user-selection activity at once. Both activity launchers are registered through the view model
 * in onCreate, before the view exists, and both are given the scope set read from a string-array
 * resource. The view binding lives only between onViewCreated and onDestroyView. The isAuthorized
 * LiveData toggles the progress bar, and each closeEvent emission launches the auth SDK activity.
 */
package com.yandex.pay.core.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayAuthorizationFragmentBinding
import com.yandex.pay.core.di.auth.AuthComponent
import com.yandex.pay.core.di.infra.ComponentFinder
import com.yandex.pay.core.di.infra.scopedComponent
import com.yandex.pay.core.extensions.setVisible
import com.yandex.pay.core.viewmodels.AuthorizationViewModel
import com.yandex.pay.core.viewmodels.infra.ViewModelProviderFactory
import kotlin.properties.Delegates

/**
 * Fragment which is created to provide authorization.
 *
 * To start this fragment you should call [newInstance] and put this Fragment into your Fragment or Activity
 */
internal class AuthorizationFragment :
    BaseFragment<AuthorizationViewModel>(R.layout.yandexpay_authorization_fragment) {

    /**
     * Built from the classic component found for this fragment; the view model factory below takes
     * its AuthorizationViewModel from this component.
     */
    private val authComponent: AuthComponent by scopedComponent {
        ComponentFinder.instance.getClassicComponent(this).authComponent()
    }

    protected val viewModel: AuthorizationViewModel by viewModels {
        ViewModelProviderFactory { authComponent.authorizationViewModel() }
    }

    /**
     * Non-null only while the view exists; requireBinding throws outside that window, so anything
     * that touches it must be tied to viewLifecycleOwner.
     */
    private var binding: YandexpayAuthorizationFragmentBinding? = null
    private val requireBinding: YandexpayAuthorizationFragmentBinding
        get() = requireNotNull(binding) { "Required value was null." }

    /**
     * Both launchers are assigned in onCreate; reading either one earlier throws
     * IllegalStateException from Delegates.notNull.
     */
    private var authSdkActivityLauncher: ActivityResultLauncher<Set<String>> by Delegates.notNull()
    private var selectUserActivityLauncher: ActivityResultLauncher<Set<String>> by Delegates.notNull()

    private fun getAuthScopes() =
        resources.getStringArray(R.array.yandexpay_authsdk_scopes).toSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration has to happen here in onCreate, because activity-result launchers cannot be
        // registered once the fragment has been started.
        authSdkActivityLauncher = viewModel.registerAuthLauncher(launcherProvider = this)
        selectUserActivityLauncher = viewModel.registerUserChangeLauncher(launcherProvider = this)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = YandexpayAuthorizationFragmentBinding.bind(view)

        viewModel.isAuthorized.observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.closeEvent.observe(viewLifecycleOwner, ::launchAuthSdk)

        // Runs only on first creation, so a restored fragment does not re-check the token or
        // launch user selection again.
        if (savedInstanceState == null) {
            val options = getStartOptions(arguments)
            when (options) {
                StartOptions.AUTHORIZATION -> {
                    viewModel.checkStoredToken()
                }
                StartOptions.SELECT_USERS -> {
                    selectUserActivityLauncher.launch(getAuthScopes())
                }
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        requireBinding.yandexpayProgressBar.setVisible(isLoading)
    }

    private fun launchAuthSdk(event: Unit?) {
        authSdkActivityLauncher.launch(getAuthScopes())
    }

    enum class StartOptions { AUTHORIZATION, SELECT_USERS }

    companion object {

        fun newInstance(startOptions: StartOptions): AuthorizationFragment =
            AuthorizationFragment().apply {
                arguments = bundleOf("start_options" to startOptions)
            }

        /**
         * Expects arguments set by newInstance; a null bundle or a missing key fails the non-null
         * cast.
         */
        fun getStartOptions(args: Bundle?) =
            args?.getSerializable("start_options") as StartOptions
    }
}
