/*
 * Shows a subsite's rules as a list in a RecyclerView, fed by SubsiteRulesViewModel. onCreateView
 * inflates the layout and stores its binding. onViewCreated sets up the toolbar and the adapter,
 * then collects the view model's list items, snackbar messages and loading flag while the view is
 * at least STARTED. onDestroyView clears the binding, so the non-null binding accesses are only
 * valid between those two callbacks.
 */
package ru.galnelio.osnova.mvvm.fragment.subsiteRules

import android.os.Bundle
import androidx.fragment.app.Fragment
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
import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarTextItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentSubsiteRulesBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.mvvm.model.subsiteRules.SubsiteRulesViewModel

@AndroidEntryPoint(Fragment::class)
class SubsiteRulesFragment : Hilt_SubsiteRulesFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, so the !! reads below must stay inside
     * that window.
     */
    var binding: FragmentSubsiteRulesBinding? = null

    private val viewModel: SubsiteRulesViewModel by viewModels()

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    private val navigationItem = ToolbarIconItem(
        ToolbarIconItem.Data(
            res = R.drawable.ic_arrow_left_24,
            buttonIconColor = Color.Resource(R.color.action_text),
            position = ToolbarItem.Position.LEFT,
            listener = ::back
        )
    )

    private val titleItem = ToolbarTextItem(
        ToolbarTextItem.Data(
            textRes = R.string.subsite_rules_title,
            position = ToolbarItem.Position.LEFT
        )
    )

    /**
     * The adapter belongs to the fragment instance rather than its view, so a recreated view
     * reattaches the same adapter in onViewCreated.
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
        val view = inflater.inflate(R.layout.fragment_subsite_rules, container, false)
        binding = FragmentSubsiteRulesBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        systemBarSettings.hideBottomNavigation()

        WCompatUtil.Builder(
            view,
            binding!!.root,
            binding!!.toolbar
        ).apply()

        binding!!.toolbar.apply {
            setItems(navigationItem, titleItem)
            setOnClickListener(::back)
        }

        binding!!.recyclerView.adapter = adapter

        // Collection is cancelled whenever the view lifecycle drops below STARTED and restarts on
        // return. The view lifecycle is destroyed before onDestroyView runs, so the collectors
        // never touch a null binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends for as long as
                // the flow is active. Collecting them one after another would keep the later flows
                // from ever being reached.
                launch {
                    viewModel.listItems.collect {
                        adapter.submitList(it)
                    }
                }
                launch {
                    viewModel.snackbarItemsFlow.collect {
                        showShortSnackbar(it, null)
                    }
                }
                launch {
                    viewModel.loading.collect {
                        binding!!.progressBar.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so dropping the
        // binding here releases the destroyed view hierarchy.
        binding = null
    }

    // The navigation icon and the toolbar both leave the screen as the back key does.
    private fun back(view: View) {
        navigateUpOrFinish()
    }
}
