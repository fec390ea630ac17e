/*
 * Shows the notification settings screen as a list driven by the view model. The view binding
 * exists only between onCreateView and onDestroyView, so the `binding!!` reads are valid only
 * inside that window. Once the view is created, the toolbar items are set and the adapter is
 * attached. `viewModel.items` is then collected while the view is at least STARTED, and each
 * emitted list goes to the adapter.
 */
package ru.galnelio.osnova.mvvm.preference.notifications

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentPreferencesNotificationsBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler

@AndroidEntryPoint(Fragment::class)
class PreferencesNotificationsFragment : Hilt_PreferencesNotificationsFragment() {

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    /**
     * Held as nullable so onDestroyView can release the view hierarchy while the fragment instance
     * itself stays alive, for example on the back stack.
     */
    private var binding: FragmentPreferencesNotificationsBinding? = null

    /**
     * Created once per fragment instance, so it outlives any single view and is reattached to each
     * new RecyclerView in onViewCreated.
     */
    private val adapter: ListAdapter by lazy {
        ListAdapter()
    }

    private val viewModel by viewModels<PreferencesNotificationsModel>()

    /**
     * Routing through the activity's OnBackPressedDispatcher makes the toolbar arrow run the same
     * registered callbacks as the system back gesture.
     */
    private val backItem = ToolbarIconItem(
        ToolbarIconItem.Data(
            res = R.drawable.ic_back,
            buttonIconColor = Color.Resource(R.color.text),
            position = ToolbarItem.Position.LEFT,
            listener = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        )
    )

    private val titleItem = ToolbarAnyTextItem(
        ToolbarAnyTextItem.Data(
            text = Text.Resource(R.string.preferences_item_notifications),
            position = ToolbarItem.Position.MIDDLE
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreferencesNotificationsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        systemBarSettings.showBottomNavigation()

        WCompatUtil.Builder(view, binding!!.root, binding!!.toolbar).apply()
        binding!!.toolbar.setItems(backItem, titleItem)

        binding!!.recyclerView.adapter = adapter

        // Scoped to viewLifecycleOwner rather than the fragment, so collection ends when the view
        // is destroyed, even if the fragment survives.
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels the block below STARTED and relaunches it on return, so no list updates
            // reach the adapter while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.items.collect {
                        adapter.updateItems(-1, it, true)
                    }
                }
            }
        }

        setupScreenTimeSpentDelegate(
            delegate = viewModel,
            screen = ScreenKey.SettingsNotifications
        )
    }

    override fun onDestroyView() {
        // Detaching unregisters the RecyclerView from the longer-lived adapter, so the adapter
        // keeps no reference to the destroyed view.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
