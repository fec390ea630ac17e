/*
 * Defines the actions for the user's card list and for binding a new card, some of which start
 * asynchronous work while they are being built. BindCard.create hands the card to DiehardApi and
 * turns its 3-D Secure callbacks into Require3DS and Hide3DS actions. When a card id comes back,
 * it dispatches CompleteCardBinding and a FetchCard. FetchCard.create syncs one card through
 * XPlatApi and, on success, dispatches FetchCardFinished and then SetDefault. CancelBinding.cancel
 * tells DiehardApi to cancel binding as the action is created.
 */
package com.yandex.pay.core.actions

import android.net.Uri as AndroidUri
import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.utils.ErrorDescriptor
import com.yandex.pay.core.utils.Runner
import com.yandex.xplat.common.Uri
import com.yandex.xplat.yandex.pay.ChallengeCallback
import com.yandex.xplat.yandex.pay.NewCard
import com.yandex.xplat.yandex.pay.diehard.DiehardApi

sealed class UserCardsAction : Action {

    class GetCards(val withValidation: Boolean) : UserCardsAction()
    class CardsLoaded(val items: List<UserCard>) : UserCardsAction()
    class CardsLoadedWithSelection(
        val items: List<UserCard>,
        val selected: Int
    ) : UserCardsAction()

    class SetDefault(val cardId: CardID) : UserCardsAction()

    class StartNewCardBinding(val fromCardsList: Boolean) : UserCardsAction()

    /**
     * The constructor is private, so every BindCard comes from create, which has already called
     * bindCard by the time the action is returned.
     */
    class BindCard private constructor(val card: NewCard) : UserCardsAction() {
        companion object {

            fun create(
                card: NewCard,
                payApi: XPlatApi,
                diehardApi: DiehardApi,
                dispatch: Dispatch,
                runner: Runner,
                completion: (Throwable?) -> Unit,
                onShow3DS: (() -> Unit)? = null
            ): BindCard {
                // Set only in show3ds, so Hide3DS can report whether a 3-D Secure page was ever
                // shown.
                var wasShown = false
                // This is declared before it is assigned, so the lambda can clear its own
                // reference.
                var onComplete: ((Throwable?) -> Unit)? = null

                // Clears itself on first call so the completion is reported only once.
                onComplete = { error: Throwable? ->
                    onComplete = null
                    dispatch.dispatch(Hide3DS(error == null, wasShown))
                    completion(error)
                }

                // Both hide3ds and the result callback can call onComplete. For example, after
                // hide3ds(true) and then a card id, only the first call dispatches Hide3DS and
                // calls completion. CompleteCardBinding and FetchCard are still dispatched.
                diehardApi.bindCard(
                    card,
                    object : ChallengeCallback {
                        override fun hide3ds(success: Boolean) {
                            // Every read and write of wasShown and onComplete goes through runner.
                            runner.run {
                                // A failed challenge becomes a plain Exception, so completion
                                // receives a non-null error.
                                onComplete?.invoke(
                                    if (success) null else Exception()
                                )
                            }
                        }

                        override fun show3ds(uri: Uri) {
                            runner.run {
                                wasShown = true
                                // Converts the xplat Uri to an Android Uri through its absolute
                                // string.
                                dispatch.dispatch(Require3DS(AndroidUri.parse(uri.getAbsoluteString())))
                                onShow3DS?.invoke()
                            }
                        }
                    }
                ) { result ->
                    runner.run {
                        // A success with a null card id dispatches nothing and does not call
                        // onComplete. In that case completion still depends on hide3ds.
                        result.onSuccess { cardId ->
                            cardId?.let { id ->
                                dispatchCompleteCardBinding(dispatch)
                                fetchCard(id, payApi, dispatch)
                                onComplete?.invoke(null)
                            }
                        }
                        result.exceptionOrNull()?.let {
                            dispatch.dispatch(FailCardBinding)
                            onComplete?.invoke(it)
                        }
                    }
                }
                return BindCard(card)
            }

            private fun fetchCard(
                cardID: CardID,
                payApi: XPlatApi,
                dispatch: Dispatch,
            ) {
                // A sync failure becomes a recoverable error with a fixed message and no retry
                // callback. The Throwable itself is dropped.
                dispatch.dispatch(
                    FetchCard.create(
                        cardId = cardID,
                        api = payApi,
                        dispatch = dispatch,
                        errorProcessor = {
                            dispatch.dispatch(
                                GeneralActions.SetError(
                                    ErrorType.Recoverable(
                                        error = ErrorDescriptor.checkMessage("sync card failed"),
                                        callback = null
                                    )
                                )
                            )
                        }
                    )
                )
            }

            private fun dispatchCompleteCardBinding(dispatch: Dispatch) {
                dispatch.dispatch(CompleteCardBinding)
            }
        }
    }

    class Require3DS(val uri: AndroidUri) : UserCardsAction()
    class Hide3DS(val success: Boolean, val wasShown: Boolean) : UserCardsAction()

    object CompleteCardBinding : UserCardsAction()
    object FailCardBinding : UserCardsAction()

    /**
     * FetchCard is a single object. create always returns that same object, so the dispatched
     * action carries no card data. Results arrive later as FetchCardFinished.
     */
    object FetchCard : UserCardsAction() {
        fun create(
            cardId: CardID,
            api: XPlatApi,
            dispatch: Dispatch,
            errorProcessor: ((Throwable) -> Unit)?
        ): FetchCard {
            api.syncUserCard(cardId) { result ->
                result.onSuccess { forMap ->
                    dispatch.dispatch(
                        FetchCardFinished(
                            forMap
                        )
                    )
                    // SetDefault uses the id from the synced card, not the cardId that was
                    // requested.
                    dispatch.dispatch(SetDefault(cardId = forMap.cardId))
                }
                // When errorProcessor is null, sync failures are ignored silently.
                result.onFailure { error -> errorProcessor?.invoke(error) }
            }
            return this
        }
    }

    class FetchCardFinished(val card: UserCard) : UserCardsAction()

    class CancelBinding private constructor() : UserCardsAction() {
        companion object {
            fun cancel(
                api: DiehardApi
            ): CancelBinding {
                // cancelBinding runs inside apply, before the new action is returned to the
                // caller.
                return CancelBinding().apply {
                    api.cancelBinding()
                }
            }
        }
    }
}
