/*
 * Shows the account part of the profile "more" screen: a list of items, plus a header with the
 * user's name, nickname, badge and avatar. View model flows drive the screen. Items fill the
 * adapter, account data fills the header, and screen data triggers navigation. Links open either
 * through Main or in custom tabs, and a bottom-insets flag changes the list padding. The binding
 * exists only between onCreateView and onDestroyView, and the flows are collected only while the
 * view is at least STARTED. A fragment result under "donation_registration_request" asks the view
 * model for donation approval, and that result is cleared in onDestroy.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Point
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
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
import ru.galnelio.core_utils.fragment.ktx.clearFragmentResult
import ru.galnelio.core_utils.fragment.ktx.setResultListener
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.ktx.setupBadgesDelegate
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentProfileMoreBinding
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions
import ru.galnelio.osnova.ktx.openLink
import ru.galnelio.feature_badges.delegate.ktx.ChangeBadgePopupData
import ru.galnelio.osnova.mvvm.model.profile.ProfileMoreModel

@AndroidEntryPoint(Fragment::class)
class ProfileMoreFragment : Hilt_ProfileMoreFragment(R.layout.fragment_profile_more) {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the !! uses elsewhere hold only while a
     * view exists.
     */
    private var binding: FragmentProfileMoreBinding? = null

    internal val viewModel: ProfileMoreModel by viewModels()

    @Inject
    lateinit var avatarProvider: AvatarProvider

    /**
     * Created once per fragment, so the same instance is attached to each new view; release() is
     * called each time a view is torn down.
     */
    private val adapter: ListAdapter by lazy { ListAdapter() }

    /**
     * Written by the bottomInsets collector and read by the insets callback, which turns
     * system-bar padding on or off for the list.
     */
    private var bottomInsetsEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCloseHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileMoreBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the result stored under the same key that onViewCreated listens to, so it is not
        // delivered again later.
        clearFragmentResult("donation_registration_request")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.release()
        binding = null
    }

    /**
     * Loaded in onViewCreated before the insets callback is registered, because that callback adds
     * it to the bottom padding.
     */
    private var listPaddingPx: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listPaddingPx = resources.getDimension(R.dimen.main_content_margin).toInt()
        (requireActivity() as? Main)?.getBottomNavBar()?.visibility = View.VISIBLE

        val insetsRootView = binding!!.root
        val window = WCompatUtil.Builder(view, insetsRootView).apply {
            doOnApplyWindowInsets { _, insets ->
                val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                // With a 48px system bar and a 16px margin, the padding is 64px when enabled; when
                // disabled it is 0, and the bar's height is ignored.
                binding?.recyclerView?.updatePadding(bottom = if (bottomInsetsEnabled) {
                    bottom + listPaddingPx
                } else {
                    0
                })
                insets
            }
        }
        window.apply()

        // Configure recycler view
        binding!!.recyclerView.apply {
            adapter = this@ProfileMoreFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Setup delegates
        setupSnackbarDelegate(viewModel, insetsRootView, (requireActivity() as? Main)?.getBottomNavBar())
        setupBadgesDelegate(
            viewModel,
            binding!!.accountBinding.badge,
            {
                val badge = binding!!.accountBinding.badge
                // getLocationInWindow fills the array with x at index 0 and y at index 1.
                val location = IntArray(2).also(badge::getLocationInWindow)
                ChangeBadgePopupData(Point(location[0], location[1]), badge.width, badge.height)
            }
        )
        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Account)

        // Observe view model
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and restarted when it
            // returns, so no navigation or link fires while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.items.collect(adapter::submitList)
                }
                launch {
                    viewModel.accountData.collect(::updateAccountInfo)
                }
                launch {
                    // If one emission carries both destinationId and directions, both navigations
                    // run, in this order.
                    viewModel.screenData.collect {
                        it.destinationId?.let {
                            findNavController().navigate(it)
                        }

                        it.directions?.let {
                            findNavController().navigateWithDefaultOptions(it)
                        }
                    }
                }
                launch {
                    viewModel.mainLinks.collect {
                        Main.startMainWithLink(requireContext(), it, provideReferrer = true)
                    }
                }
                launch {
                    viewModel.externalLinks.collect {
                        openLink(requireContext(), it, LinkAction.CHROME_CUSTOM_TABS, true)
                    }
                }
                launch {
                    viewModel.bottomInsets.collect {
                        bottomInsetsEnabled = it
                        // Asks for insets to be applied again so the callback recomputes the
                        // padding with the new flag.
                        this@ProfileMoreFragment.view?.requestApplyInsets()
                    }
                }
            }
        }

        setResultListener("donation_registration_request") {
            viewModel.requestDonationApproval()
        }
    }

    private fun updateAccountInfo(data: ProfileMoreModel.AccountData) = binding!!.accountBinding.run {
        val (subsite, badge) = data

        // When subsite is null, the whole header is hidden and its old texts and listeners are
        // left as they were.
        root.isVisible = subsite != null

        if (subsite != null) {
            // A missing nickname falls back to the id, so id 42 shows as "id42".
            val username = subsite.nickname ?: "id${subsite.id}"
            name.text = subsite.name
            nickname.text = getString(R.string.profile_text_nickname, username)

            this.badge.isVisible = badge != null
            if (badge != null) {
                this.badge.setBadge(badge, true)
            }
            this.badge.setOnClickListener {
                // A click does nothing when the subsite has no badgeId.
                subsite.badgeId?.let(viewModel::onBadgeClicked)
            }

            root.setOnClickListener {
                viewModel.onAccountClick()
            }

            // Update avatar
            subsite.avatarUuid?.let {
                val avatar = avatarProvider.createAvatar(
                    it,
                    subsite.avatarType,
                    subsite.isPlus
                )
                avatarView.setAvatarAndPlayIfAvailable(avatar)
            }
        }
    }
}
