/*
 * Shows a confirmation screen for account deletion: it hides the activity's bottom bar, applies
 * insets to the root and toolbar, and opens a confirmation dialog when the card is tapped. The
 * view model drives the screen through three flows collected while the view is at least started:
 * toasts shown by the activity, a finish event that returns to the graph's start destination, and
 * the avatar URL loaded into the icon. The binding and dialog exist only between onViewCreated and
 * onDestroyView.
 */
package ru.galnelio.osnova.mvvm.preference.accountdelete

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import coil3.load
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentAccountDeleteBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.navigation.getRootDestination
import ru.galnelio.osnova.view.widget.notification.InAppToastView
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PreferencesAccountDeleteFragment : Hilt_PreferencesAccountDeleteFragment(R.layout.fragment_account_delete) {

    /**
     * Non-null only from onViewCreated until onDestroyView; every `!!` below relies on being
     * inside that window.
     */
    private var binding: FragmentAccountDeleteBinding? = null

    val viewModel: PreferencesAccountDeleteModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The listener resolves the NavController only when clicked, so building this item at
     * construction time needs no view.
     */
    private val navigationItem = ToolbarIconItem.Data(
        res = R.drawable.ic_back_light,
        buttonIconColor = Color.Resource(R.color.statusBarSecondary),
        position = ToolbarItem.Position.LEFT,
        listener = { findNavController().navigateUp() },
    )

    /**
     * Held so onDestroyView can cancel a dialog that is still open when the view goes away.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAccountDeleteBinding.bind(view)
        (requireActivity() as? Main)?.getBottomNavBar()?.isGone = true
        WCompatUtil.Builder(
            view,
            binding!!.root,
            binding!!.toolbar,
        ).apply()

        binding!!.toolbar.setItems(ToolbarIconItem(navigationItem))
        binding!!.cardView.setOnClickListener { showDialog() }

        // Collection is tied to the view lifecycle and stops below STARTED, so the avatar
        // collector never touches a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.toastFlow.collect { data: InAppToastView.Data ->
                        (requireActivity() as? OsnovaActivity)?.displayToast(data)
                    }
                }

                launch {
                    viewModel.finishFlow.collect {
                        findNavController().run {
                            // Passing false keeps the start destination itself on the back stack
                            // and pops everything above it.
                            popBackStack(graph.startDestinationId, false)
                        }
                    }
                }

                launch {
                    viewModel.avatarUrlFlow.collect { url: String? ->
                        binding!!.iconView.load(url)
                    }
                }
            }
        }

        setupScreenTimeSpentDelegate(viewModel, ScreenKey.SettingsDelete)

        // Called after the collectors are set up; the URL reaches the icon through avatarUrlFlow.
        viewModel.provideAvatar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the binding is dropped, so no dialog outlives the view it was shown
        // from.
        dialog?.cancel()
        binding = null
    }

    private fun showDialog() {
        // The negative button has no listener and only dismisses; the positive button hands the
        // dialog to a new FreezeUserClickListener built with this fragment.
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_prompt)
            .setPositiveButton(R.string.delete_button) { dialog, _ -> FreezeUserClickListener(this).invoke(dialog) }
            .setNegativeButton(R.string.reject_button, null)
            .setCancelable(true)
            .show()
    }
}
