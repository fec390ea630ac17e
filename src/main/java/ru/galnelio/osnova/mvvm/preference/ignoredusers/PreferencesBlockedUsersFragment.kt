/*
 * Shows the list of ignored users on a settings screen, driven by PreferencesBlockedUsersModel.
 * onViewCreated binds the layout and starts four collectors on the view lifecycle. It then asks
 * the model to load the users through provideIgnoredUsers. The list flow fills the adapter and
 * toggles the empty-state text, while the toast, navigation and click flows go to the activity,
 * the nav controller and a popup menu. binding and menu exist only between onViewCreated and
 * onDestroyView, which sets them to null; the adapter and the toolbar item data belong to the
 * fragment and are reused when the view is rebuilt.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredusers

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarTextItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentBlockedUsersPreferencesBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import unnamed.AdapterFactory
import unnamed.BlockedUsersAction

@AndroidEntryPoint(Fragment::class)
class PreferencesBlockedUsersFragment : Hilt_PreferencesBlockedUsersFragment(R.layout.fragment_blocked_users_preferences) {
    companion object

    val viewModel: PreferencesBlockedUsersModel by viewModels()
    private var binding: FragmentBlockedUsersPreferencesBinding? = null
    private var menu: OsnovaMenu? = null

    /**
     * Built once per fragment instance and reused when the view is recreated, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    private val adapter by lazy {
        AdapterFactory(13).invoke() as ListAdapter
    }

    private val titleItem = ToolbarTextItem.Data(
        textRes = R.string.blocked_user_preference,
        position = ToolbarItem.Position.MIDDLE
    )

    private val backItem = ToolbarIconItem.Data(
        res = R.drawable.ic_back,
        buttonIconColor = Color.Resource(R.color.iconColorNormal),
        position = ToolbarItem.Position.LEFT,
        listener = BlockedUsersAction(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it is set up once per fragment and not again each time the
        // view is recreated.
        addBackPressedCloseHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        menu = null
        // Detaches the adapter before the binding is dropped, so the fragment-owned adapter no
        // longer points at the destroyed RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentBlockedUsersPreferencesBinding.bind(view)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED and are cancelled when it
            // stops, so the binding!! below is read only while a view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The empty text shows when the list has at most one item: a list of 1 item
                    // shows it, and a list of 2 items hides it.
                    viewModel.listItems.collect { items ->
                        val needToDisplayEmpty = items.count() <= 1
                        adapter.updateItems(-1, items, true)
                        binding!!.textView.visibility = if (needToDisplayEmpty) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    viewModel.toastFlow.collect {
                        (activity as? OsnovaActivity)?.displayToast(it)
                    }
                }
                launch {
                    // Emissions whose navDirections is null are ignored.
                    viewModel.navigationFlow.collect { data ->
                        data.navDirections?.also {
                            findNavController().navigateWithDefaultOptions(it)
                        }
                    }
                }
                launch {
                    viewModel.userClickFlow.collect { position ->
                        val items = listOf(
                            OsnovaMenu.Item(
                                id = 0,
                                iconRes = R.drawable.ic_fab_delete,
                                titleRes = R.string.unblock
                            )
                        )
                        // Opens the popup at the clicked position with a single unblock entry of
                        // id 0, and does nothing while menu is null.
                        menu?.show(position, items)
                    }
                }
            }
        }

        setupScreenTimeSpentDelegate(viewModel, ScreenKey.SettingsBans)

        WCompatUtil.Builder(view, binding!!.recyclerView, binding!!.toolbar).apply()

        binding!!.toolbar.setItems(ToolbarIconItem(backItem), ToolbarTextItem(titleItem))
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Creates the menu once per view, because onDestroyView resets it to null.
        if (menu == null) {
            menu = OsnovaMenu(view)
        }
        // The dismiss listener is reassigned on every view creation, even when the menu already
        // existed.
        menu?.dismissListener = BlockedUsersAction(this, 0)

        // Runs on every view creation after the collectors are launched, so a recreated view
        // requests the list again.
        viewModel.provideIgnoredUsers()
    }
}
