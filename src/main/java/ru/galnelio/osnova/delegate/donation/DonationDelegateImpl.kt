/*
 * Runs the donation flow for a post or a comment. A donate click from a logged-in user stores the
 * content, emits a result key on events and opens the amount screen. The chosen amount then
 * creates a donation, runs its payment proceed step, applies the donation and reports the outcome
 * as snackbars through the stored callback. The three mutable fields are written by separate calls
 * and read later, so startDonation must come before any message can be shown, and onDonateClick
 * must come before onAmountSelected can do anything.
 */
package ru.galnelio.osnova.delegate.donation

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.feature_payment.ProceedCallback
import ru.galnelio.feature_payment.exception.PaymentException
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.donation.DonationDelegate.Callback
import ru.galnelio.osnova.delegate.donation.DonationDelegate.DonationContent
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.fragment.donatedReactions.model.DonatedReactionsFragmentParam
import ru.galnelio.osnova.usecase.reactionDonation.ApplyDonationUseCase
import ru.galnelio.osnova.usecase.reactionDonation.CreateDonationUseCase

internal class DonationDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appScope: CoroutineScope,
    private val auth: Auth,
    private val createDonationUseCase: CreateDonationUseCase,
    private val applyDonationUseCase: ApplyDonationUseCase,
    private val navigationEventBus: NavigationEventBus
) : DonationDelegate {
    /**
     * Written by onDonateClick and never cleared, so a later amount result reuses the last clicked
     * content; while it is null, onAmountSelected stores the amount and then stops.
     */
    private var donationContent: DonationContent? = null
    private var amount = 0
    /**
     * Set only by startDonation; while it is null, every showMessage and onDismissed call below is
     * skipped through the safe call.
     */
    private var callback: Callback? = null

    /**
     * Has no replay and no extra buffer, so emit waits for current collectors and a key emitted
     * with no collector is lost.
     */
    private val mutableResultKeys = MutableSharedFlow<String>()
    override val events = mutableResultKeys.asSharedFlow()

    override fun DonationDelegate.onDonateClick(donationContent: DonationContent) {
        // A signed-out user only gets the current screen closed; no content is stored and no key
        // is emitted.
        if (!auth.isLoggedIn) {
            navigationEventBus.close()
            return
        }
        this@DonationDelegateImpl.donationContent = donationContent

        // The key is unique per content id, so an id of 42 gives "42-donationAmountResultKey".
        val resultKey = "${donationContent.id}-donationAmountResultKey"
        val screenData = DonationAmountParam(
            resultKey = resultKey,
            userId = donationContent.userId.toLong(),
            doneButton = DonationAmountParam.DoneButton.NEXT
        )
        val navDirection = GraphsDirections.donationAmount(screenData)
        // emit suspends, so it needs a coroutine, and keeping navigate in the same coroutine keeps
        // the two steps in order.
        appScope.launch {
            // Publish the key before the amount screen is opened
            mutableResultKeys.emit(resultKey)
            navigationEventBus.navigate(ScreenData.ByNavDirections(navDirection))
        }
    }

    override fun onAmountSelected(result: DonationAmountResult) {
        // The amount is stored before the null check, so it is kept even when no content has been
        // chosen yet.
        amount = result.amount
        val donationContent = donationContent ?: return
        appScope.launch {
            val resultType = when (donationContent) {
                is DonationContent.Post -> CreateDonationUseCase.Params.Type.POST
                is DonationContent.Comment -> CreateDonationUseCase.Params.Type.COMMENT
            }

            val params = CreateDonationUseCase.Params(donationContent.id, amount, resultType)
            // The proceed step runs only when creation succeeds, and the payment result arrives
            // later through the ProceedCallback.
            val result = createDonationUseCase(params).onSuccess {
                it.proceed(object : ProceedCallback {
                    override fun onSuccess() {
                        // Applying runs in its own coroutine. The success snackbar is shown only
                        // after the apply call succeeds.
                        appScope.launch {
                            val applyDonationUseCaseParamsType = when (donationContent) {
                                is DonationContent.Post -> ApplyDonationUseCase.Params.Type.POST
                                is DonationContent.Comment -> ApplyDonationUseCase.Params.Type.COMMENT
                            }
                            val applyParams = ApplyDonationUseCase.Params(
                                donationContent.id, amount, applyDonationUseCaseParamsType
                            )
                            val applyResult = applyDonationUseCase(applyParams)
                            // An apply failure becomes a snackbar that falls back to donate_error,
                            // and the early return skips both the dismissal and the success
                            // message.
                            applyResult.exceptionOrNull()?.let { throwable ->
                                val errorData = throwable.convertToSnackbarData(
                                    context = context,
                                    defaultErrorRes = R.string.donate_error
                                )
                                callback?.showMessage(errorData)
                                return@launch
                            }

                            // Only comment donations dismiss before the success snackbar; post
                            // donations just show it.
                            if (donationContent is DonationContent.Comment) {
                                callback?.onDismissed()
                            }

                            val data = context.createSnackbarItems(
                                Text.Resource(R.string.payment_success),
                                R.drawable.ic_check
                            )
                            // createSnackbarItems can yield null entries, which are dropped before
                            // the snackbar is built.
                            callback?.showMessage(SnackbarData(data.filterNotNull()))
                        }
                    }

                    // Every payment failure shows the same payment_error text, whatever the
                    // exception holds.
                    override fun onFailure(exception: PaymentException) {
                        val data = context.createSnackbarItems(
                            Text.Resource(R.string.payment_error)
                        )
                        callback?.showMessage(SnackbarData(data.filterNotNull()))
                    }
                })
            }

            // Covers a failed creation, where proceed never ran and nothing was applied.
            result.exceptionOrNull()?.let { throwable ->
                val data = throwable.convertToSnackbarData(
                    context = context,
                    defaultErrorRes = R.string.donate_error
                )
                callback?.showMessage(data)
            }
        }
    }

    /**
     * The receiver means this can only be called with a DonationDelegate in scope; it just
     * replaces the stored callback.
     */
    override fun DonationDelegate.startDonation(callback: Callback) {
        this@DonationDelegateImpl.callback = callback
    }

    override fun DonationDelegate.showDonationDialog(donationContent: DonationContent) {
        // Launched on the main dispatcher, so navigate is called on the main thread.
        appScope.launch(Dispatchers.Main) {
            val contentId = donationContent.id
            val type = when (donationContent) {
                is DonationContent.Post -> DonatedReactionsFragmentParam.Type.POST
                is DonationContent.Comment -> DonatedReactionsFragmentParam.Type.COMMENT
            }
            val param = DonatedReactionsFragmentParam(contentId, type)
            val navDirections = GraphsDirections.donatedReactionsFragment(param)

            navigationEventBus.navigate(ScreenData.ByNavDirections(navDirections))
        }
    }
}
