/*
 * Shows the account settings screen as a list built by PreferencesAccountModel and turns the
 * model's events into navigation, dialogs and sign-in flows. While the view is at least STARTED,
 * the fragment collects the model's list, spinner, loading-bar and event flows. It passes dialog
 * results, activity results and each resume back to the model. The view binding exists only
 * between onCreateView and onDestroyView, so every binding access has to happen inside that
 * window. Result listeners are registered in onViewCreated and cleared in onDestroyView under the
 * same companion keys.
 */
package ru.galnelio.osnova.mvvm.preference.account

import androidx.fragment.app.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarTextItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.fragment.ktx.clearResultListener
import ru.galnelio.core_utils.fragment.ktx.setResultListener
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentAccountPreferencesBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler

@AndroidEntryPoint(Fragment::class)
class PreferencesAccountFragment : Hilt_PreferencesAccountFragment() {
    /**
     * Scoped to this fragment, so the model and its flows outlive view recreation and
     * configuration changes.
     */
    private val viewModel by viewModels<PreferencesAccountModel>()

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    /**
     * Non-null only from onCreateView until onDestroyView, and the non-null assertions in
     * onViewCreated and in the collectors depend on that window.
     */
    private var binding: FragmentAccountPreferencesBinding? = null

    /**
     * The click lambda looks up the NavController only when tapped, so building this item at
     * construction time, before the fragment is attached, is fine.
     */
    private val navIconItem = ToolbarIconItem(
        ToolbarIconItem.Data(
            res = R.drawable.ic_close,
            buttonIconColor = Color.Resource(R.color.widget),
            position = ToolbarItem.Position.LEFT
        ) { findNavController().navigateUp() }
    )

    private val titleItem = ToolbarTextItem(
        ToolbarTextItem.Data(
            textRes = R.string.screen_title_settings_account,
            position = ToolbarItem.Position.MIDDLE
        )
    )

    /**
     * Created once per fragment instance and reused across view recreations, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    private val adapter by lazy { ListAdapter() }

    /**
     * The Google sign-in started by the Google switch answers here.
     */
    @Deprecated("startActivityForResult is how the Google sign-in client is started")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded unfiltered, and the model receives the request code unchanged.
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountPreferencesBinding.inflate(inflater, container, false)

        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        // Drops any subscription-edit result still stored under the key, so a result is not
        // delivered after this view is gone.
        parentFragmentManager.clearFragmentResult(DIALOG_SUBSCRIPTION_EDIT_REQUEST)
        clearResultListener(MESSAGE_DIALOG_REQUEST)
        clearResultListener(WARNING_DIALOG_REQUEST)
        clearResultListener(NICKNAME_RESULT_REQUEST)
        // Detaching lets the RecyclerView unregister from the longer-lived adapter, so the adapter
        // holds no reference to the destroyed view.
        binding?.recyclerView?.adapter = null

        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so the subscription info
        // is refreshed each time the screen comes back.
        viewModel.updatePlusInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        systemBarSettings.showBottomNavigation()

        WCompatUtil.Builder(view, binding!!.root, binding!!.toolbar).apply()

        binding!!.toolbar.setItems(navIconItem, titleItem)
        // Tapping the toolbar scrolls the list back to the first item, and the safe calls make
        // this a no-op if the binding is already gone.
        binding!!.toolbar.setOnClickListener {
            binding?.recyclerView?.scrollToPosition(0)
        }

        binding!!.recyclerView.adapter = adapter

        // The bundle is ignored, so any result posted under this key cancels the subscription.
        // Registering again on a new view replaces the previous listener for the key.
        parentFragmentManager.setFragmentResultListener(
            DIALOG_SUBSCRIPTION_EDIT_REQUEST, this
        ) { requestKey, bundle ->
            viewModel.cancelSubscription()
        }

        setResultListener(MESSAGE_DIALOG_REQUEST) {
            viewModel.handleBundleMessageDialogResult(it)
        }

        setResultListener(WARNING_DIALOG_REQUEST) {
            viewModel.handleWarningDialogResult(it)
        }

        // Only the arrival of a result matters here, and its content is not read.
        setResultListener(NICKNAME_RESULT_REQUEST) {
            viewModel.onEditNicknameSuccess()
        }

        setupSnackbarDelegate(viewModel, anchor = this.view?.findViewById(R.id.coordinator))

        setupScreenTimeSpentDelegate(
            viewModel,
            ScreenKey.Settings
        )

        // The collectors start when the view reaches STARTED, are cancelled when it drops below
        // STARTED, and restart on the next start. Because the view lifecycle ends before binding
        // is nulled, the assertions below hold.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for as long as its flow runs, so every flow gets its own
                // child coroutine to keep them from blocking one another.
                launch {
                    viewModel.items.collect {
                        adapter.submitList(it)
                    }
                }

                launch {
                    viewModel.progressVisible.collect {
                        binding!!.progressBar.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }

                launch {
                    viewModel.loading.collect {
                        binding!!.linearProgress.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }

                launch {
                    viewModel.events.collect {
                        when (it) {
                            PreferencesAccountEvent.NavigateUp -> findNavController().navigateUp()
                            is PreferencesAccountEvent.ShowSocialDisconnectDialog -> {
                                // A dialog styled as dangerous, where only the positive button
                                // runs the event's disconnect callback and the negative button
                                // just dismisses it.
                                val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AppTheme_Dialog_Danger).apply {
                                    setTitle(it.socialId)
                                    setMessage(R.string.dialog_social_disconnect_message)

                                    setPositiveButton(getString(R.string.dialog_social_disconnect_positive)) { _,_ ->
                                        it.onDisconnect.invoke()
                                    }
                                    setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                }.create()

                                // The message TextView exists only once the dialog is shown, so
                                // its text appearance is set in the show listener and skipped if
                                // the view is not found.
                                dialog.setOnShowListener {
                                    (dialog.findViewById<TextView>(android.R.id.message))?.setTextAppearance(
                                        requireContext(),
                                        R.style.AppTheme_Dialog_Danger_Message
                                    )
                                }

                                dialog.show()
                            }
                            // The fragment is passed so that the sign-in result can come back
                            // through onActivityResult above.
                            PreferencesAccountEvent.SignInWithGoogle ->
                                viewModel.signInWithGoogle(requireContext(), this@PreferencesAccountFragment, requireActivity())
                            PreferencesAccountEvent.SignInWithApple -> viewModel.signInWithApple(requireActivity())
                            PreferencesAccountEvent.NavigateUpToProfile -> findNavController().apply {
                                // Tells the previous screen that the user signed out
                                previousBackStackEntry?.savedStateHandle?.set(
                                    "request_key_sign_out",
                                    bundleOf()
                                )
                                // The value is written before navigating so that the previous
                                // entry's saved state already holds it when that screen resumes.
                                navigateUp()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * These keys link each registration to its clearing in onDestroyView and must match the keys
     * the sending dialogs use.
     */
    companion object {
        private const val DIALOG_SUBSCRIPTION_EDIT_REQUEST = "DialogSubscriptionPlusEditKey"
        private const val MESSAGE_DIALOG_REQUEST = "MessageDialogRequestKey"
        private const val WARNING_DIALOG_REQUEST = "WarningDialogRequestKey"
        private const val NICKNAME_RESULT_REQUEST = "nicknameResultKey"
    }
}
