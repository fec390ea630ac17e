/*
 * Runs a two-step card-binding form: the card number is entered first, then the expiration date
 * and CVN appear, and a final binding state locks the form. The view model's state LiveData picks
 * the layout, while its enabled, errorCode and recoverableError streams toggle the inputs, show
 * errors and handle recoverable failures. The button and the keyboard action of each input all go
 * through bindCardButtonTapped, which checks the fields with the view model before it advances or
 * binds. The view binding exists only from onViewCreated to onDestroyView, and a main-thread
 * handler runs a delayed input refresh that onStop cancels.
 */
package com.yandex.pay.core.ui.fragments

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import com.yandex.pay.core.R
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.databinding.YandexpayBindCardFragmentBinding
import com.yandex.pay.core.di.CoreComponent
import com.yandex.pay.core.di.CoreComponentHolder
import com.yandex.pay.core.extensions.Keyboard
import com.yandex.pay.core.extensions.lazyNone
import com.yandex.pay.core.extensions.setVisible
import com.yandex.pay.core.ui.views.ErrorTextView
import com.yandex.pay.core.viewmodels.BindCardViewModel

internal class BindCardFragment : BaseFragment<BindCardViewModel>(
    layout = R.layout.yandexpay_bind_card_fragment,
), OnAppearance {

    /**
     * Collapses the card number input, refreshes the other inputs and hides the keyboard even when
     * the view model then refuses to go back. It needs a live view, since getBinding fails once
     * binding is null.
     */
    override fun isBackNavigationAllowed() : Boolean {
        clearErrorsAndHideKeyboard()
        return viewModel.canNavigateBack()
    }

    /**
     * The refresh runs 250 ms later on the main thread and uses binding?. so it does nothing if
     * the view is gone by then; onStop drops it if still pending.
     */
    override fun onAppear() {
        handler.postDelayed({ refreshCardNumberInput() }, 250)
    }

    /**
     * Created on first access, so the fragment must be attached for requireActivity and
     * getMainViewModel to succeed.
     */
    override val viewModel: BindCardViewModel by viewModels {
        BindCardViewModel.Factory(
            application = requireActivity().application,
            mainViewModel = getMainViewModel(),
            metrica = getCoreComponent().metrica
        )
    }

    /**
     * Read through value in getCoreComponent; only its metrica is used, for the view model
     * factory.
     */
    private val coreComponent = lazyNone { CoreComponentHolder.get() }
    private fun getCoreComponent(): CoreComponent {
        return coreComponent.value
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; getBinding throws
     * IllegalArgumentException outside that window.
     */
    private var binding: YandexpayBindCardFragmentBinding? = null
    private fun getBinding(): YandexpayBindCardFragmentBinding =
        requireNotNull(binding)

    private val handler = Handler(Looper.getMainLooper())

    private fun refreshCardNumberInput() {
        binding?.run {
            yandexpayCardNumberInput.refresh()
        }
    }

    private fun enableInputsAndSetupButton() {
        setInputsEnabled(true)
        setupBindCardButton()
    }

    /**
     * BINDING and DONE share one locked layout, and any other state leaves the UI as is. The
     * observer uses distinctUntilChanged, so the same state twice does not replay the layout or
     * the animation.
     */
    private fun onStateChanged(state: BindCardViewModel.State) {
        when (state) {
            BindCardViewModel.State.BINDING,
            BindCardViewModel.State.DONE -> showBindingState()

            BindCardViewModel.State.CARD_DETAILS -> switchToCardDetails()
            BindCardViewModel.State.CARD_NUMBER -> switchToCardNumber()

            else -> {}
        }
    }

    /**
     * The !! throws if the state has no value yet. In the details step, if the expiration date is
     * valid but the CVN is not and the expiration field has focus with no error to show,
     * showFocusedFieldError returns false and focus moves to the CVN.
     */
    private fun bindCardButtonTapped() {
        when (viewModel.state.value!!) {
            BindCardViewModel.State.CARD_NUMBER -> {
                val error = viewModel.cardNumberError()
                if (error == null) {
                    viewModel.submitCardNumber()
                } else {
                    getBinding().yandexpayCardNumberInput.showError(error)
                }
            }
            BindCardViewModel.State.CARD_DETAILS -> {
                if (viewModel.isExpirationDateComplete() && viewModel.isCvnComplete()) {
                    clearErrorsAndHideKeyboard()
                    viewModel.bind()
                } else if (!showFocusedFieldError()) {
                    moveFocusToInvalidField()
                }
            }
            else -> {}
        }
    }

    /**
     * When the view model says no, this returns without calling completion, so the expiration
     * field does not get focus either. Otherwise the input shrinks from its measured width to the
     * collapsed dimension, and the view model is told only after completion has run.
     */
    private fun collapseCardNumber(completion: (() -> Unit)?) {
        if (!viewModel.canCollapseCardNumber()) {
            return
        }
        val view = getBinding().yandexpayCardNumberInput
        val width = view.measuredWidth
        val collapsedWidth = (
            resources.getDimension(R.dimen.yandexpay_collapsed_card_number_width)
        ).toInt()
        val animator = ValueAnimator.ofInt(width, collapsedWidth)
        animator.duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            val animatedWidth = it.animatedValue as Int
            view.layoutParams = view.layoutParams.apply {
                this.width = animatedWidth
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                completion?.invoke()
                viewModel.onCardNumberCollapsed()
            }
        })
        animator.start()
    }

    /**
     * The view model is told before the animation starts. The target is the parent's measured
     * width, which assumes the input has a parent.
     */
    private fun expandCardNumber(completion: (() -> Unit)? = null) {
        val view = getBinding().yandexpayCardNumberInput
        viewModel.onCardNumberExpanding()
        fun setWidth(width: Int) {
            view.layoutParams = view.layoutParams.apply {
                this.width = width
            }
        }
        val width = view.measuredWidth
        val availableWidth = (view.parent as View).measuredWidth

        val animator = ValueAnimator.ofInt(width, availableWidth)
        animator.duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            val animatedWidth = it.animatedValue as Int
            setWidth(animatedWidth)
        }
        animator.start()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Once expanded, the input keeps filling its parent
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                completion?.invoke()
            }
        })
    }

    /**
     * Returns false only when both fields are valid. Otherwise it returns true even when focus
     * stays put, for example when both are invalid or neither has focus. With a valid expiration,
     * an invalid CVN and focus on expiration, the CVN gets focus.
     */
    private fun moveFocusToInvalidField(): Boolean {
        val isExpirationValid = viewModel.isExpirationDateValid()
        val isCvnValid = viewModel.isCvnValid()
        val expirationInput = getBinding().yandexpayExpirationDateInput
        val cvnInput = getBinding().yandexpayCvnInput
        if (isExpirationValid && isCvnValid) return false
        if (isExpirationValid && expirationInput.hasFocus) {
            cvnInput.focus()
        } else if (isCvnValid && cvnInput.hasFocus) {
            expirationInput.focus()
        }
        return true
    }

    /**
     * Runs before bind and on back navigation, so errors shown on the fields are cleared in both
     * cases.
     */
    private fun clearErrorsAndHideKeyboard() {
        getBinding().yandexpayCardNumberInput.collapse()
        getBinding().yandexpayExpirationDateInput.refresh()
        getBinding().yandexpayCvnInput.refresh()
        Keyboard.hideKeyboard(getBinding().root)
    }

    private fun onCardNumberChanged() {
        viewModel.cardNumberChanged()
    }

    /**
     * Focus moves before the view model hears about the new CVN, so the move uses the validity it
     * reports at that moment.
     */
    private fun onCvnChanged() {
        moveFocusToInvalidField()
        viewModel.cvnChanged()
    }

    /**
     * Same order as onCvnChanged, for the expiration date input.
     */
    private fun onExpirationDateChanged() {
        moveFocusToInvalidField()
        viewModel.expirationDateChanged()
    }

    /**
     * Errors go into an ErrorTextView wrapping the error text. The button is then bound again
     * without the reset that setupBindCardButton does.
     */
    private fun presentError() {
        viewModel.presentErrors(requireContext(), ErrorTextView(getBinding().yandexpayErrorText))
        viewModel.bindToButton(
            requireContext(),
            getBinding().yandexpayBindCardButton
        ) { bindCardButtonTapped() }
    }

    /**
     * The bind button is disabled together with the three inputs.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        val binding = this.getBinding()
        binding.run {
            yandexpayBindCardButton.setDisabled(!enabled)
            yandexpayCardNumberInput.setDisabled(!enabled)
            yandexpayExpirationDateInput.setDisabled(!enabled)
            yandexpayCvnInput.setDisabled(!enabled)
        }
    }

    /**
     * The spacers are toggled with the detail inputs, so no gap is left when only the card number
     * shows.
     */
    private fun setDetailsVisible(visible: Boolean) {
        val bind = getBinding()
        setVisible(bind.yandexpayExpirationDateInput, visible)
        setVisible(bind.yandexpayCardNumberToExpirationDateSpace, visible)
        setVisible(bind.yandexpayCvnInput, visible)
        setVisible(bind.yandexpayExpirationDateToCvnSpace, visible)
    }

    /**
     * Resets and then binds the button; it is called after every layout or enablement change so
     * the button matches the current state.
     */
    private fun setupBindCardButton() {
        viewModel.resetBindCardButton()
        viewModel.bindToButton(
            requireContext(),
            getBinding().yandexpayBindCardButton
        ) { bindCardButtonTapped() }
    }

    /**
     * The view model is captured once in a local, so the lambdas below hold that instance rather
     * than reading the delegate again.
     */
    private fun setupCardNumberInput() {
        val input = getBinding().yandexpayCardNumberInput
        val viewModel = viewModel
        viewModel.bindCardNumberInput(input)
        input.setOnFocusGained {
            viewModel.moveToCardNumberInput()
        }
        input.setOnKeyboardAction {
            bindCardButtonTapped()
        }
        input.setOnValueChanged {
            onCardNumberChanged()
        }
    }

    private fun setupCvnInput() {
        val input = getBinding().yandexpayCvnInput
        val viewModel = viewModel
        viewModel.bindCvnInput(input)
        input.setOnKeyboardAction {
            bindCardButtonTapped()
        }
        input.setOnValueChanged {
            onCvnChanged()
        }
    }

    private fun setupExpirationDateInput() {
        val input = getBinding().yandexpayExpirationDateInput
        val viewModel = viewModel
        viewModel.bindExpirationDateInput(input)
        input.setOnKeyboardAction {
            bindCardButtonTapped()
        }
        input.setOnValueChanged {
            onExpirationDateChanged()
        }
    }

    private fun setupHeaderView() {
        val headerView = getBinding().yandexpayHeaderView
        val viewModel = viewModel
        viewModel.bindHeader(headerView)
    }

    /**
     * The observers are registered before onViewReady and restoreState, so the values those calls
     * set reach them. errorCode and recoverableError are not de-duplicated, so each emission
     * presents errors or handles the error again.
     */
    private fun observeModel(savedInstanceState: Bundle?) {
        viewModel.state.distinctUntilChanged().observe(viewLifecycleOwner) {
            onStateChanged(it)
        }
        viewModel.enabled.distinctUntilChanged().observe(viewLifecycleOwner) {
            onEnabledStateChanged(it)
        }
        viewModel.errorCode.observe(viewLifecycleOwner) { onErrorCodeChanged(it) }
        viewModel.recoverableError.observe(viewLifecycleOwner) { onRecoverableErrorChanged(it) }
        viewModel.onViewReady()
        viewModel.restoreState(savedInstanceState)
    }

    private fun onRecoverableErrorChanged(recoverable: ErrorType.Recoverable?) {
        if (recoverable != null) {
            viewModel.handleRecoverableError()
        }
    }

    /**
     * Null counts as enabled; only an explicit false disables the form.
     */
    private fun onEnabledStateChanged(enabled: Boolean?) {
        if (enabled == false) {
            setInputsEnabled(false)
            setupBindCardButton()
        } else {
            enableInputsAndSetupButton()
        }
    }

    /**
     * The code value is not used; each emission makes the view model present its current errors.
     */
    private fun onErrorCodeChanged(code: Int?) {
        presentError()
    }

    /**
     * Only the field that has focus is checked, in the order expiration, CVN, card number. It
     * returns true only when an error was actually shown.
     */
    private fun showFocusedFieldError(): Boolean {
        val binding = getBinding()
        val viewModel = viewModel
        val expirationDateInput = binding.yandexpayExpirationDateInput
        val cvnInput = binding.yandexpayCvnInput
        val cardNumberInput = binding.yandexpayCardNumberInput

        if (expirationDateInput.hasFocus) {
            val error = viewModel.expirationError()
            if (error != null) {
                expirationDateInput.showError(error)
                return true
            }
        } else if (cvnInput.hasFocus) {
            val error = viewModel.cvnError()
            if (error != null) {
                cvnInput.showError(error)
                return true
            }
        } else if (cardNumberInput.hasFocus) {
            val error = viewModel.cardNumberError()
            if (error != null) {
                cardNumberInput.showError(error)
                return true
            }
        }
        return false
    }

    /**
     * The expiration field gets focus only after the collapse animation ends.
     */
    private fun switchToCardDetails() {
        applyCardLayout(
            detailsVisible = true,
            cardNumberSetup = {
                collapseCardNumber {
                    getBinding().yandexpayExpirationDateInput.focus()
                }
            }
        )
    }

    private fun switchToCardNumber() {
        applyCardLayout(
            detailsVisible = false,
            cardNumberSetup = {
                expandCardNumber()
            }
        )
    }

    /**
     * Visibility is set before the card number animation runs, and the animation reads the
     * measured widths when it starts.
     */
    private fun applyCardLayout(detailsVisible: Boolean, cardNumberSetup: () -> Unit) {
        setDetailsVisible(detailsVisible)
        setInputsEnabled(true)
        cardNumberSetup()
        setupBindCardButton()
    }

    /**
     * The inputs are disabled while the details stay visible, so the entered values remain shown
     * during binding and after it is done.
     */
    private fun showBindingState() {
        setInputsEnabled(false)
        setDetailsVisible(true)
        setupBindCardButton()
    }

    /**
     * Unbinding has to happen before binding is set to null, because getBinding throws afterwards.
     */
    override fun onDestroyView() {
        viewModel.unbindCardNumberInput(getBinding().yandexpayCardNumberInput)
        viewModel.unbindCvnInput(getBinding().yandexpayCvnInput)
        viewModel.unbindExpirationDateInput(getBinding().yandexpayExpirationDateInput)
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state into the bundle after the base fragment has saved its
        // own.
        viewModel.saveState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Removes the refresh posted by onAppear, so it cannot run while the fragment is stopped.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * binding is set first because every step after it uses getBinding. LiveData delivers to the
     * new observers only once the view lifecycle is started, so the input setup below finishes
     * before the first state callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = YandexpayBindCardFragmentBinding.bind(view)
        observeModel(savedInstanceState)
        setupHeaderView()
        setupCardNumberInput()
        setupExpirationDateInput()
        setupCvnInput()
        setupBindCardButton()
    }

    companion object {

        /**
         * Gives the fragment an empty arguments bundle.
         */
        fun newInstance(): BindCardFragment {
            return BindCardFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
