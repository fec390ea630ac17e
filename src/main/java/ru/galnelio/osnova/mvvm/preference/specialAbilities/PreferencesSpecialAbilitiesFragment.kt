/*
 * Shows a vertical list of settings items supplied by the view model, under a toolbar with a back
 * arrow and a title. The view model's items flow feeds the list adapter, and every emission on its
 * events flow opens the beta channel invite through the injected beta API. The view binding exists
 * only between onCreateView and onDestroyView, and all view setup in onViewCreated depends on it.
 * Snackbar and screen-time delegates are attached to the same view model.
 */
package ru.galnelio.osnova.mvvm.preference.specialAbilities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_beta.BetaApi
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentPreferencesSpecialAbilitiesBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler

@AndroidEntryPoint(Fragment::class)
class PreferencesSpecialAbilitiesFragment : Hilt_PreferencesSpecialAbilitiesFragment(R.layout.fragment_preferences_special_abilities) {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep a destroyed
     * view; the binding!! calls only succeed between those two callbacks.
     */
    private var binding: FragmentPreferencesSpecialAbilitiesBinding? = null

    private val viewModel by viewModels<PreferencesSpecialAbilitiesModel>()
    /**
     * Kept on the fragment rather than the view, so after the view is recreated the same adapter
     * and its current list are attached to the new RecyclerView.
     */
    private val adapter by lazy { ListAdapter() }

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var betaApi: BetaApi

    @Inject
    lateinit var flavorConfiguration: FlavorConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so it runs once per fragment instance rather than again each time
        // the view is recreated.
        addBackPressedCloseHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPreferencesSpecialAbilitiesBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled when it stops,
            // restarts on the next start, and ends for good when the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.items.collect(adapter::submitList)
                }
                launch {
                    // The event value is ignored, so any emission opens the invite.
                    viewModel.events.collect {
                        betaApi.openChannelInvite(requireContext())
                    }
                }
            }
        }
        setupSnackbarDelegate(
            viewModel,
            view = binding!!.root,
            anchor = binding!!.root.findViewById(R.id.nav_host_fragment)
        )
        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Settings)

        // Toolbar
        systemBarSettings.showBottomNavigation()
        // Both data objects are property initializers, so they already exist by the time
        // onViewCreated runs.
        binding!!.toolbar.setItems(
            ToolbarIconItem(leftIconData),
            ToolbarAnyTextItem(titleData)
        )
        // Requires the injected flavor configuration
        flavorConfiguration
        WCompatUtil.Builder(view, binding!!.recyclerView, binding!!.toolbar)
            .apply()

        // Recycler view
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    // Toolbar
    private val titleData: ToolbarAnyTextItem.Data =
        ToolbarAnyTextItem.Data(Text.Resource(R.string.profile_item_beta_ability), position = ToolbarItem.Position.MIDDLE)
    /**
     * The listener looks up the nav controller only when tapped, so building this object during
     * fragment construction does not need an attached view.
     */
    private val leftIconData: ToolbarIconItem.Data =
        ToolbarIconItem.Data(
            res = R.drawable.ic_arrow_back,
            buttonIconColor = Color.Resource(R.color.high_emphasis),
            position = ToolbarItem.Position.LEFT,
            listener = { findNavController().navigateUp() }
        )

    companion object
}
