/*
 * Shows a topics screen: a toolbar with a close icon and a title, and a RecyclerView whose rows
 * come from the view model's item flow. Push-suggestion events from the same view model are passed
 * to the injected dialog API. The binding exists only while the view does, and onViewCreated
 * depends on it being set. Both flows are collected only while the view is at least STARTED.
 */
package ru.galnelio.osnova.mvvm.topics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentTopicsBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler

@AndroidEntryPoint(Fragment::class)
class TopicsFragment : Hilt_TopicsFragment() {

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    /**
     * Non-null only from onCreateView to onDestroyView; the `!!` uses in onViewCreated rely on that order.
     */
    private var binding: FragmentTopicsBinding? = null

    private val viewModel by viewModels<TopicsViewModel>()

    /**
     * The close tap goes through the activity's back handling, so it takes the same path as a
     * system back press.
     */
    private val leftIconItem =
        ToolbarIconItem(
            data = ToolbarIconItem.Data(
                res = R.drawable.ic_close,
                buttonIconColor = Color.Resource(R.color.toolbar_iconTint),
                position = ToolbarItem.Position.LEFT,
                listener = { requireActivity().onBackPressed() }
            )
        )

    private val titleItem =
        ToolbarAnyTextItem(
            data = ToolbarAnyTextItem.Data(
                text = Text.Resource(R.string.topic_onboarding_title),
                position = ToolbarItem.Position.MIDDLE
            )
        )

    /**
     * Created once per fragment instance, so it outlives view recreation and is attached again to
     * each new RecyclerView.
     */
    private val adapter by lazy { ListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTopicsBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        systemBarSettings.showBottomNavigation()

        WCompatUtil.Builder(view, binding!!.root, binding!!.toolbar).apply()

        binding!!.toolbar.setItems(leftIconItem, titleItem)
        binding!!.recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted on
            // return. The adapter and dialog therefore see no emissions while stopped, and the
            // latest items are collected again on restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends until cancelled, so each needs its own launch; otherwise
                // the second flow would never be collected.
                launch {
                    viewModel.listItems.collect {
                        adapter.updateItems(-1, it, true)
                    }
                }

                launch {
                    // The dialog goes to the parent fragment manager, so it is shown outside this
                    // fragment's own child manager.
                    viewModel.pushSuggestions.collect { type ->
                        pushSuggestionApi.showDialogIfNeeded(parentFragmentManager, type)
                    }
                }
            }
        }

        setupScreenTimeSpentDelegate(viewModel, ScreenKey.DiscoveryThemes)
    }
}
