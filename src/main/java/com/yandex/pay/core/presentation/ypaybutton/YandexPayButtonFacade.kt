/*
 * Connects the pay button to user data and analytics. A resolved profile and a loaded avatar are
 * copied into the library-wide user data store, fetched cards go to the current-card changer, and
 * button events are logged to metrica. Avatar and card loads use callbacks, so their results reach
 * the store or the changer only when the repositories call back. A failed card fetch is logged,
 * not thrown.
 */
package com.yandex.pay.core.presentation.ypaybutton

import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.data.UserProfile
import com.yandex.pay.core.data.repository.CashbackRepository
import com.yandex.pay.core.data.repository.UserCardsRepository
import com.yandex.pay.core.data.repository.UserInfoRepository
import com.yandex.pay.core.data.resources.ResourceProvider
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.models.metrica.toMetricaSizeRange
import com.yandex.pay.core.models.metrica.toMetricaTheme
import com.yandex.pay.core.storage.CurrentCardChanger
import com.yandex.pay.core.ui.YandexPayButton
import com.yandex.pay.core.ui.views.presenters.AvatarPresenter
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange
import com.yandex.pay.core.userprofile.UserInfoLoader

internal class YandexPayButtonFacade(
    private val resourceProvider: ResourceProvider,
    private val metrica: YPayMetrica,
    private val userInfoRepository: UserInfoRepository,
    private val userCardsRepository: UserCardsRepository,
    private val cashbackRepository: CashbackRepository,
    private val userInfoLoader: UserInfoLoader,
    private val currentCardChanger: CurrentCardChanger,
) {
    /**
     * A getter, not a stored field, so each use reads YandexPayLib.instance afresh.
     */
    private val yandexPayLib: YandexPayLib
        get() = YandexPayLib.instance

    fun syncUserProfile() {
        // Only a Resolved profile is stored; any other profile state leaves the stored user info
        // as it was.
        when (val profile = userInfoLoader.profile) {
            is UserProfile.Resolved -> {
                yandexPayLib.userDataStore.setUserInfo(profile.userInfo)
            }

            else -> {
                // nop
            }
        }
    }

    fun loadAvatar() {
        userInfoRepository.fetchAvatar { avatarPayload ->
            when (avatarPayload) {
                // Loading payloads are ignored. A Data payload logs whether an avatar exists and
                // then stores it, even when it is null.
                AvatarPresenter.Payload.Loading -> Unit // nop
                is AvatarPresenter.Payload.Data -> {
                    metrica.logEvent(Event.PayButtonUserAvatarUpdated(avatarPayload.profile.avatar != null))
                    yandexPayLib.userDataStore.setAvatar(avatarPayload.profile.avatar)
                }
            }
        }
    }

    fun loadUserCards() {
        userCardsRepository.fetchCards { result ->
            if (result.isSuccess) {
                val userCards = result.getOrNull()!!
                metrica.logEvent(Event.PayButtonUserCardsUpdated(null))
                currentCardChanger.resolveCardId(userCards)
            }

            // This check is separate from the success branch; exceptionOrNull is non-null only for
            // a failed result, so each fetch logs exactly one event.
            result.exceptionOrNull()?.let { error ->
                metrica.logEvent(Event.PayButtonUserCardsUpdated(error))
            }
        }
    }

    /**
     * The colour scheme, converted with resources, and the size range are mapped to metrica values
     * before the shown event is logged.
     */
    fun reportButtonShown(colorScheme: YandexPayButton.ColorScheme, sizeRange: YandexPayButtonSizeRange) {
        metrica.logEvent(
            Event.PayButtonShown(
                theme = colorScheme.toMetricaTheme(resourceProvider),
                sizeRange = sizeRange.toMetricaSizeRange()
            )
        )

    }

    fun reportClassicButtonTapped() {
        metrica.logEvent(Event.PayClassicButtonTapped)
    }

    fun release() {
        // nop
    }
}
