/*
 * Builds one analytics event per Yandex Pay step. Each event takes its name from
 * SpecificEventNames and goes through YandexPayAnalytics.createEvent with the default empty
 * parameter map. YandexPayApi uses the checkout, user-profile, sync-card, user-cards and validate
 * events to track its requests; the others are built in the same way.
 */
package com.yandex.xplat.yandex.pay

import generated.EventusEvent

/**
 * Internal, like the events field in YandexPayAnalytics that holds an instance of it.
 */
internal class YandexPayAnalyticsEvents() {

    /**
     * Each call runs createEvent again, so every call returns a new event object with no
     * parameters.
     */
    fun launchEvent(): EventusEvent {
        return YandexPayAnalytics.createEvent(SpecificEventNames.launch())
    }

    fun cancelEvent(): EventusEvent {
        return YandexPayAnalytics.createEvent(SpecificEventNames.cancel())
    }

    fun errorEvent(): EventusEvent {
        return YandexPayAnalytics.createEvent(SpecificEventNames.error())
    }

    fun successEvent(): EventusEvent {
        return YandexPayAnalytics.createEvent(SpecificEventNames.success())
    }

    fun openEvent(): EventusEvent {
        return YandexPayAnalytics.createEvent(SpecificEventNames.open())
    }

    fun closeEvent(): EventusEvent {
        return YandexPayAnalytics.createEvent(SpecificEventNames.close())
    }

    fun userProfileEvent(): EventusEvent {
        return YandexPayAnalytics.createEvent(SpecificEventNames.userProfile())
    }

    fun checkoutEvent(): EventusEvent {
        return YandexPayAnalytics.createEvent(SpecificEventNames.checkout())
    }

    fun syncUserCardEvent(): EventusEvent {
        return YandexPayAnalytics.createEvent(SpecificEventNames.syncUserCard())
    }

    fun userCardsEvent(): EventusEvent {
        return YandexPayAnalytics.createEvent(SpecificEventNames.userCards())
    }

    fun validateEvent(): EventusEvent {
        return YandexPayAnalytics.createEvent(SpecificEventNames.validate())
    }
}
