/*
 * Shows the payment screen by binding the header, card item, checkout button and license text to
 * PaymentViewModel, and redraws them for each distinct UI state. The view model is built lazily by
 * its factory from the core component, the classic component found for this fragment and the
 * library's user info repository. onViewCreated sets the binding before the observers and bind
 * helpers run, because every helper reads requireBinding. onDestroyView clears the binding again.
 * Each onStart reports the screen start and reloads cards.
 */
package com.yandex.pay.core.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.databinding.YandexpayPaymentFragmentBinding
import com.yandex.pay.core.di.CoreComponent
import com.yandex.pay.core.di.CoreComponentHolder
import com.yandex.pay.core.di.classic.ClassicComponent
import com.yandex.pay.core.di.infra.ComponentFinder
import com.yandex.pay.core.di.infra.scopedComponent
import com.yandex.pay.core.extensions.lazyNone
import com.yandex.pay.core.ui.views.LicenseAgreementView
import com.yandex.pay.core.utils.getCurrentLocale
import com.yandex.pay.core.viewmodels.PaymentViewModel

internal class PaymentFragment : BaseFragment<PaymentViewModel>(R.layout.yandexpay_payment_fragment) {
    /**
     * Resolved from CoreComponentHolder on first access, which happens only when the view model
     * factory reads metrica.
     */
    private val coreComponent: CoreComponent by lazyNone(CoreComponentHolder::get)
    /**
     * Looked up through ComponentFinder for this fragment; it supplies the router handed to the
     * view model.
     */
    private val classicComponent: ClassicComponent by scopedComponent(this) {
        ComponentFinder.getClassicComponent(this)
    }

    /**
     * The factory runs on first access to viewModel, so requireActivity must succeed at that
     * point.
     */
    protected override val viewModel: PaymentViewModel by viewModels {
        PaymentViewModel.Factory(
            application = requireActivity().application,
            locale = requireActivity().getCurrentLocale(),
            mainViewModel = mainViewModel,
            repository = YandexPayLib.instance.component.userInfoRepository,
            router = classicComponent.router,
            metrica = coreComponent.metrica
        )
    }

    /**
     * Non-null only between onViewCreated and onDestroyView; outside that window requireBinding
     * throws IllegalArgumentException from requireNotNull.
     */
    private var binding: YandexpayPaymentFragmentBinding? = null
    private val requireBinding: YandexpayPaymentFragmentBinding
        get() = requireNotNull(binding)

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so cards are reloaded each
        // time the screen becomes visible.
        viewModel.onScreenStarted()
        viewModel.loadCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first, because initViews, updateHeader, updateLicenseAgreement and every state
        // handler read requireBinding.
        binding = YandexpayPaymentFragmentBinding.bind(view)

        // The emitted payload is ignored; updateAvatar reads from the view model, and
        // distinctUntilChanged skips repeats of an equal payload.
        viewModel.avatarPayloads().distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                updateAvatar()
            }

        viewModel.uiStates().distinctUntilChanged().observe(viewLifecycleOwner) {
            handleUiState(it)
        }

        initViews()

        updateHeader()
        updateLicenseAgreement()
    }

    /**
     * refreshViews runs for every state before the branch, so the checkout button and enabled
     * flags are re-bound even for states that only call showDefaultState.
     */
    private fun handleUiState(uiState: PaymentViewModel.UIState) {
        refreshViews()
        when (uiState) {
            is PaymentViewModel.UIState.Normal -> showDefaultState()
            is PaymentViewModel.UIState.Error -> handleError(uiState.error)
            PaymentViewModel.UIState.CheckingOut -> showDefaultState()
            PaymentViewModel.UIState.Loading -> showDefaultState()
            PaymentViewModel.UIState.Done -> {
                showDefaultState()
                // Called after the views are redrawn, so the final state is shown before the view
                // model handles completion.
                viewModel.onDone()
            }
            PaymentViewModel.UIState.NoCards -> showDefaultState()
        }
    }

    private fun refreshViews() {
        updateCheckoutButton()
        // Actions are enabled or disabled as a group, following whether checkout is currently
        // allowed.
        setActionsEnabled(viewModel.isCheckoutEnabled())
    }

    private fun initViews() {
        requireBinding.yandexpayHeaderView.setOnAvatarClickListener { viewModel.onAvatarClicked() }
    }

    private fun setActionsEnabled(isEnabled: Boolean) {
        requireBinding.yandexpayLicenseAgreementText.isEnabled = isEnabled
        requireBinding.yandexpayHeaderView.isEnabled = isEnabled
        requireBinding.yandexpayCardItem.isEnabled = isEnabled
        // Every change of the enabled flags also re-binds the avatar.
        updateAvatar()
    }

    private fun handleError(error: ErrorType?) {
        // A null error enables actions unconditionally and ignores isCheckoutEnabled, unlike
        // showDefaultState.
        if (error == null) {
            updateCardItem()
            setActionsEnabled(isEnabled = true)
            return
        }

        // Other ErrorType subtypes fall through, leaving the views as refreshViews set them.
        if (error is ErrorType.Recoverable || error is ErrorType.Fatal) {
            setActionsEnabled(isEnabled = false)
            updateCheckoutButton()
        }
    }

    private fun updateAvatar() {
        viewModel.updateAvatar(requireBinding.yandexpayHeaderView.avatar)
    }

    private fun updateCheckoutButton() {
        viewModel.bindCheckoutButton(requireBinding.yandexpayCheckoutButton)
    }

    private fun showDefaultState() {
        updateCardItem()
        updateCheckoutButton()
        setActionsEnabled(viewModel.isCheckoutEnabled())
    }

    private fun updateHeader() {
        viewModel.bindHeader(requireBinding.yandexpayHeaderView)
    }

    private fun updateLicenseAgreement() {
        viewModel.bindLicenseAgreement(
            template = getText(R.string.license_agreement_text),
            licenseAgreement = LicenseAgreementView(requireBinding.yandexpayLicenseAgreementText),
            context = requireActivity(),
        )
    }

    private fun updateCardItem() {
        // Text the card item shows when the view model has no card to present.
        val placeholder = getString(R.string.payment_card_list_new_card_action)
        viewModel.bindCardItem(
            presenter = requireBinding.yandexpayCardItem,
            placeholder = placeholder,
        )
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all state comes from the view model.
         */
        internal fun newInstance() = PaymentFragment()
    }
}
