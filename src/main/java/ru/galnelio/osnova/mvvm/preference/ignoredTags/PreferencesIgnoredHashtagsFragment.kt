/*
 * Hosts a screen that lists ignored hashtags as preference rows, and pops up a one-item remove
 * menu at points the view model emits. The view model drives everything: onStart asks it for the
 * ignored words, and flows collected while the view is started feed the list, toasts, navigation
 * and the popup position. Binding and menu are tied to the view's lifetime, created in
 * onViewCreated and cleared in onDestroyView. Closing the menu is reported back to the view model.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredTags

import androidx.fragment.app.Fragment

import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.toText
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentIgnoredTagsPreferencesBinding
import ru.galnelio.osnova.ktx.injectThis
import ru.galnelio.osnova.ktx.navigateToDirections
import ru.galnelio.osnova.ktx.navigateToId
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

@AndroidEntryPoint(Fragment::class)
class PreferencesIgnoredHashtagsFragment: Hilt_PreferencesIgnoredHashtagsFragment(R.layout.fragment_ignored_tags_preferences) {
    companion object {}

    /**
     * Non-null only between onViewCreated and onDestroyView; getBinding throws if called outside
     * that window.
     */
    private var binding: FragmentIgnoredTagsPreferencesBinding? = null

    private fun getBinding(): FragmentIgnoredTagsPreferencesBinding {
        return binding!!
    }

    private val viewModel: PreferencesIgnoredHashtagsModel by viewModels()

    /**
     * Lazy and held by the fragment, so the same adapter outlives view recreation and is
     * reattached in setupRecyclerView.
     */
    private val adapter by lazy { ListAdapter() }
    private var menu: OsnovaMenu? = null

    @Inject lateinit var systemBarSettings: SystemBarSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectThis()
    }

    /**
     * Dropping menu and binding releases the destroyed view; the null menu lets setupPopupMenu
     * build a fresh one for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        menu = null
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the list is requested again after returning from another screen;
        // results arrive through preferenceItems.
        viewModel.provideIgnoredWords()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before the setup calls below, all of which go through getBinding.
        binding = FragmentIgnoredTagsPreferencesBinding.bind(view)

        setupFlowCollectors()
        initSystemBars()
        setupWindowInsets(view)

        setupToolbar()
        setupRecyclerView()
        setupPopupMenu(view)
    }

    private fun setupFlowCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The four collectors are cancelled when the view drops below STARTED and relaunched
            // when it returns, so no UI work happens while hidden.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.preferenceItems.collect {
                        adapter.setItems(it, true)
                    }
                }
                launch {
                    viewModel.toasts.collect {
                        (activity as? OsnovaActivity)?.showToast(message = it)
                    }
                }
                launch {
                    viewModel.screenData.collect { data ->
                        data.navId?.let { id ->
                            findNavController().navigateToId(id)
                        }
                        // One screenData can carry both an id and directions; both navigations
                        // then run, id first.
                        data.navDirections?.let { directions ->
                            findNavController().navigateToDirections(directions)
                        }
                    }
                }
                launch {
                    // Each emitted Point opens the popup anchored at that position.
                    viewModel.points.collect { showPopupMenu(it) }
                }
            }
        }
    }

    private fun setupWindowInsets(view: View) {
        WCompatUtil.Builder(view, getBinding().list, getBinding().toolbar).apply()
    }

    private fun setupRecyclerView() {
        getBinding().list.adapter = adapter
        getBinding().list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun setupToolbar() {
        val backButton = ToolbarIconItem(backButtonData)
        val title = ToolbarAnyTextItem(titleData)
        getBinding().toolbar.setItems(
            backButton,
            title
        )
    }

    /**
     * Built at fragment construction, before any view exists; the back listener only calls
     * findNavController when pressed.
     */
    private val titleData = ToolbarAnyTextItem.Data(
        text = R.string.settings_block_and_hide_hidden_tags.toText(),
        position = ToolbarItem.Position.MIDDLE,
    )

    private val backButtonData = ToolbarIconItem.Data(
        res = R.drawable.osnova_theme_ic_back,
        buttonIconColor = Color.Resource(R.color.osnova_theme_skins_TextPrimaryDefault),
        position = ToolbarItem.Position.LEFT,
        listener = { findNavController().c0() }
    )

    private fun initSystemBars() {
        systemBarSettings.apply()
    }

    private fun setupPopupMenu(view: View) {
        // Builds the menu once per view, so a repeated call keeps the existing menu.
        if(menu == null) {
            menu = OsnovaMenu(view)
        }

        // Every dismissal is reported, letting the view model reset its popup state.
        menu?.setOnDismissListener {
            viewModel.didDismissPopupMenu()
        }
    }

    private fun showPopupMenu(point: Point) {
        // The menu always offers a single remove action, with id 0.
        val items = listOf(
            OsnovaMenu.Item(
                id = 0,
                iconId = R.drawable.osnova_theme_ic_delete,
                textId = R.string.action_remove
            )
        )

        menu?.show(point, items)
    }
}
