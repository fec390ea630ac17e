/*
 * Runs a subsite profile screen. It inflates a view binding and wires up the toolbar, swipe
 * refresh, a tabbed ViewPager2 with an avatar cover callback, an app bar offset listener and
 * several fragment result listeners. User actions are passed on to SubsiteViewModel, and
 * observeLifecycle runs in the view lifecycle scope. The binding is valid only between
 * onCreateView and onDestroyView. Every listener that onViewCreated attaches to a view is detached
 * in onDestroyView before the binding is cleared.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.fragment.app.Fragment

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.navigation.ktx.addResultListener
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.core_utils.window.ktx.setNavigationBarDarkIcons
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyIconImageTintColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_avatar.scroll.AvatarViewPagerCallback
import ru.galnelio.feature_badges.delegate.ktx.ChangeBadgePopupData
import ru.galnelio.feature_badges.delegate.ktx.setupBadgesDelegate
import ru.galnelio.feature_donation.mvvm.donationAmount.ktx.setDonationAmountResultListener
import ru.galnelio.feature_subsite.view.SubsiteView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentSubsiteBinding
import ru.galnelio.osnova.delegate.avatarCoverOpener.ktx.setupFragmentAvatarCoverOpenerDelegate
import ru.galnelio.osnova.delegate.subsiteBlock.ktx.setupSubsiteBlockDelegate
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.mvvm.subsite.subsiteTabsAdapter.SubsiteTabItem
import ru.galnelio.osnova.mvvm.subsite.subsiteTabsAdapter.SubsiteTabsAdapter
import unnamed.SubsiteOffsetListener
import unnamed.SubsiteRefreshListener

@AndroidEntryPoint(Fragment::class)
class SubsiteFragment : Hilt_SubsiteFragment() {

    val viewModel by viewModels<SubsiteViewModel>()
    private var _binding: FragmentSubsiteBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView, so
     * callbacks that can outlive the view must not touch it.
     */
    internal val binding get() = _binding!!

    /**
     * Built in onViewCreated from the tabs value at that moment. The tab title callback reads it
     * to choose each tab's label.
     */
    internal var tabsAdapter: SubsiteTabsAdapter? = null

    /**
     * Lazy so the fragment keeps one instance, which lets onDestroyView unregister exactly the
     * callback that was registered.
     */
    private val avatarViewPagerCallback by lazy { AvatarViewPagerCallback() }

    private var hasPendingUpdate = false

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    internal val leftIconData = ToolbarIconItem.Data(
        R.drawable.ic_arrow_left_24,
        Color.Resource(R.color.subsite_toolbar_icon),
        position = ToolbarItem.Position.LEFT,
        listener = { findNavController().navigateUp() }
    )
    /**
     * Sends the icon's x and y, which are relative to its parent, to the view model after
     * truncating them to Int, for example 312.7 becomes 312.
     */
    internal val rightIconClickAction: (View) -> Unit = { view -> viewModel.onMenuClick(Point(view.x.toInt(), view.y.toInt())) }
    internal var rightIconData = ToolbarIconItem.Data(
        R.drawable.ic_subsite_menu,
        Color.Resource(R.color.subsite_toolbar_icon),
        position = ToolbarItem.Position.RIGHT,
        listener = rightIconClickAction
    )
    /**
     * Starts empty. onViewCreated sets its text view's alpha to 0, so the title stays invisible
     * until other code changes that alpha.
     */
    internal val titleTextData = ToolbarAnyTextItem.Data(createPlain(""), ToolbarItem.Position.MIDDLE)

    /**
     * A single instance is held so the same object can be added to and removed from the app bar.
     */
    private val pageChangeListener = SubsiteOffsetListener(this)

    /**
     * Passes achievement clicks from SubsiteView to the view model. It is attached in
     * onViewCreated and set to null in onDestroyView.
     */
    private val subsiteViewListener = object : SubsiteView.Listener {

        override fun onAchievementClicked(id: Long) {
            viewModel.onAchievementClicked(id)
        }

        override fun onMoreAchievementsClicked() {
            viewModel.onMoreAchievementsClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than per view, so the back handler is added once for each
        // fragment instance.
        addBackPressedCloseHandler()
    }

    /**
     * Listeners are removed while the binding is still non-null, then the binding is dropped, and
     * super is called last.
     */
    override fun onDestroyView() {
        // App bar offset listener
        binding.appBar.removeOnOffsetChangedListener(pageChangeListener)

        // Subsite View
        binding.subsiteView.listener = null

        // View pager with avatar cover
        binding.viewPager.run {
            // Clears the callback's reference to the pager before unregistering it, the reverse of
            // the order used in onViewCreated.
            avatarViewPagerCallback.viewPager = null
            unregisterOnPageChangeCallback(avatarViewPagerCallback)
        }

        _binding = null

        // The key must match the one passed to setDonationAmountResultListener. The edit result is
        // cleared on parentFragmentManager because that is where it was registered.
        clearFragmentResultListener("donationAmountResultKey")
        parentFragmentManager.clearFragmentResultListener("EditSubsiteInfoFragment")

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from another screen.
        viewModel.updateReferrer()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubsiteBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WCompatUtil.Builder(view, extraView = binding.root).apply {
            doOnApplyWindowInsets { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // On every insets dispatch, passes the system bar insets and their top value to
                // SubsiteRefreshListener.updateLayoutParams.
                SubsiteRefreshListener(this@SubsiteFragment).updateLayoutParams(null, systemBars, false, 0, systemBars.top)
                insets
            }
        }.apply()
        // Makes the status bar transparent so the content set up above can draw behind it.
        activity?.window?.run { statusBarColor = requireContext().getColor(android.R.color.transparent) }
        activity?.window?.setNavigationBarDarkIcons(true)

        systemBarSettings.showBottomNavigation()

        // Cover height follows the screen width
        binding.mockBlog.cover.run {
            layoutParams = layoutParams.apply {
                // Sets the cover height to the screen width divided by 2.5, for example 1080 px
                // wide gives 432 px.
                height = (requireContext().resources.displayMetrics.widthPixels / 2.5F).toInt()
            }
        }

        // Items are set left, middle, right. The title lookup is nullable, so a missing item skips
        // the alpha change.
        binding.toolbar.run {
            setItems(
                ToolbarIconItem(leftIconData),
                ToolbarAnyTextItem(titleTextData),
                ToolbarIconItem(rightIconData)
            )
            (findItemById(titleTextData.id) as ToolbarAnyTextItem?)
                ?.binding
                ?.text
                ?.alpha = 0F
        }

        binding.swipeRefresh.run {
            setOnRefreshListener(SubsiteRefreshListener(this@SubsiteFragment))
            setColorSchemeResources(R.color.ColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.ColorWindowLight)
        }

        // Takes the tabs value only once. Later changes to the value are not passed to this
        // adapter here.
        tabsAdapter = SubsiteTabsAdapter(this, viewModel.tabs.value)

        binding.viewPager.run {
            adapter = tabsAdapter
            registerOnPageChangeCallback(avatarViewPagerCallback)
            // Gives the callback a reference to the pager after registering it. onDestroyView sets
            // it back to null.
            avatarViewPagerCallback.viewPager = this

            TabLayoutMediator(binding.tabLayout, this) { tab, position ->
                val isComments = tabsAdapter?.items?.getOrNull(position) is SubsiteTabItem.Comments
                tab.setText(if (isComments) R.string.subsite_tab_comments else R.string.subsite_tab_posts)
            }.attach()
        }

        // Colours the selected tab indicator with the accent from the dynamic colour resources.
        binding.tabLayout.updateByDynamicResources(dynamicColors) { it.setSelectedTabIndicatorColor(accent) }

        binding.appBar.addOnOffsetChangedListener(pageChangeListener)

        binding.subsiteView.listener = subsiteViewListener

        binding.card.setOnClickListener { viewModel.onAddPostClicked() }
        binding.cardIcon.applyIconImageTintColor(dynamicColors)

        setDonationAmountResultListener(
            "donationAmountResultKey",
            viewModel::onDonationAmountSelected
        )
        // Only an exact true triggers the gift success handler. False, null or other values are
        // ignored.
        addResultListener("GIFT_PLUS_SUBSCRIPTION_GOT") { if (it == true) viewModel.onGiftPlusSentSuccess() }
        // Registered on the parent manager with this fragment as lifecycle owner. Any result
        // triggers a data refresh and its bundle is ignored.
        parentFragmentManager.setFragmentResultListener(
            "EditSubsiteInfoFragment",
            this
        ) { _, _ -> viewModel.refreshData() }

        // The snackbar anchor is the activity's container view. It is null when the fragment has
        // no activity.
        setupSnackbarDelegate(
            viewModel,
            view = activity?.findViewById(R.id.container)
        )

        setupBadgesDelegate(
            viewModel,
            binding.subsiteView.badgeView
        ) {
            val badgeView = binding.subsiteView.badgeView
            // Reads the badge's on-screen position each time the popup data is requested, so it
            // reflects the current scroll. For example, [40, 300] with a 24 by 24 view gives
            // Point(40, 300) and size 24 by 24.
            val location = IntArray(2).also { badgeView.getLocationOnScreen(it) }
            ChangeBadgePopupData(Point(location[0], location[1]), badgeView.width, badgeView.height)
        }

        setupFragmentAvatarCoverOpenerDelegate(viewModel)

        setupSubsiteBlockDelegate(viewModel)

        // The subsite id is passed as the userId argument.
        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Subsite, userId = viewModel.subsiteId)

        // Uses the view lifecycle scope, so observation is cancelled when the view is destroyed
        // even if the fragment survives.
        viewLifecycleOwner.lifecycleScope.launch {
            observeLifecycle(
                fragment = this@SubsiteFragment
            )
        }
    }

    /**
     * The contextual menu reports the id of the picked item (the ContextualMenuId ordinal).
     */
    fun onContextualMenuItemClick(id: Int) = ContextualMenuHandler(this)(id)

    companion object {
        // Computed from 100 by dpToPxSystemInt once, when the companion is initialised, and shared
        // by all instances.
        val avatarCoverHeight = dpToPxSystemInt(100)
    }
}
