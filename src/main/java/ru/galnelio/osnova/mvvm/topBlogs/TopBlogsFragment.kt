/*
 * Shows a screen whose list is filled from items that TopBlogsViewModel emits, under a toolbar
 * with a close icon on the left and a title in the middle. The view binding exists only between
 * onCreateView and onDestroyView, so every view access happens inside that window. While the view
 * is at least STARTED, two collectors run in parallel: one pushes the item list into the adapter,
 * the other forwards push-suggestion events to PushSuggestionApi. Screen time is tracked through
 * the view model under a fixed screen key.
 */
package ru.galnelio.osnova.mvvm.topBlogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
import ru.galnelio.osnova.ktx.navigateUpOrFinish

@AndroidEntryPoint(Fragment::class)
class TopBlogsFragment : Hilt_TopBlogsFragment() {
    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    private var _binding: FragmentTopicsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<TopBlogsViewModel>()

    private val toolbarIconItem = ToolbarIconItem(
        ToolbarIconItem.Data(
            res = R.drawable.ic_close_24,
            buttonIconColor = Color.Resource(R.color.action_text),
            position = ToolbarItem.Position.LEFT,
            listener = { navigateUpOrFinish() }
        )
    )

    private val toolbarTextItem = ToolbarAnyTextItem(
        ToolbarAnyTextItem.Data(
            text = Text.Resource(R.string.TopicsController_Title),
            position = ToolbarItem.Position.MIDDLE
        )
    )

    /**
     * Created once per fragment instance, so the same adapter is reattached whenever the view is
     * recreated.
     */
    private val blogsAdapter by lazy {
        ListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentTopicsBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to avoid holding a
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        systemBarSettings.showBottomNavigation()

        WCompatUtil.Builder(view, binding.root, binding.toolbar).apply()

        with(binding) {
            toolbar.setItems(toolbarIconItem, toolbarTextItem)

            recyclerView.adapter = blogsAdapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched on
            // the next start, so nothing updates a stopped screen.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.itemsFlow.collect { blogsAdapter.updateItems(-1, it, true) }
                }

                launch {
                    viewModel.pushSuggestionEvents.collect {
                        // Each event is passed on with the parent fragment manager.
                        pushSuggestionApi.showDialogIfNeeded(parentFragmentManager, it)
                    }
                }
            }
        }

        setupScreenTimeSpentDelegate(viewModel, ScreenKey.DiscoveryBlogs)
    }
}
