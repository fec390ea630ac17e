/*
 * Defines the fixed set of analytics events the SDK can emit, each pairing a wire name with string
 * parameters and a Russian human-readable description. Singleton objects carry no parameters,
 * while classes build their parameter map from constructor arguments and turn every value into a
 * String. Events are passed to YPayMetrica.logEvent.
 */
package com.yandex.pay.core.events

import com.yandex.pay.core.models.metrica.MetricaYPayButtonTheme
import com.yandex.pay.core.models.metrica.MetricaYandexPayButtonSizeRange

/**
 * All SDK's metrica events.
 */
sealed class Event(
    val name: String,
    val additionalParams: Map<String, String>,
    val description: String
) {
    object StartSession : Event(
        name = "start_session",
        additionalParams = emptyMap(),
        description = "Платежная сессия запущена"
    )

    object CloseSession : Event(
        name = "close_session",
        additionalParams = emptyMap(),
        description = "Платежная сессия завершена"
    )

    /**
     * PaySuccess, PayCancel and PayFailure are the payment outcomes, and only PayFailure adds a
     * parameter.
     */
    object PaySuccess : Event(
        name = "pay_success",
        additionalParams = emptyMap(),
        description = "Платеж прошел успешно"
    )

    object PayCancel : Event(
        name = "pay_cancel",
        additionalParams = emptyMap(),
        description = "Платеж отменен"
    )

    /**
     * The message is sent unchanged under error_message, so an empty message gives an empty value
     * rather than a missing key.
     */
    class PayFailure(message: String) : Event(
        name = "pay_failure",
        additionalParams = mapOf("error_message" to message),
        description = "Платеж завершен с ошибкой"
    )

    /**
     * Theme and size are reported through their value strings, so the two metrica types decide the
     * exact text.
     */
    class PayButtonShown(
        theme: MetricaYPayButtonTheme,
        size: MetricaYandexPayButtonSizeRange
    ) : Event(
        name = "pay_button_shown",
        additionalParams = mapOf(
            "theme" to theme.value,
            "size" to size.value
        ),
        description = "Кнопка показана пользователю"
    )

    object PayClassicButtonTapped : Event(
        name = "pay_classic_button_click",
        additionalParams = emptyMap(),
        description = "Клик по кнопке 'Yandex Pay Classic'"
    )

    /**
     * A null error reports result=success; otherwise the text is "error: " plus the throwable's
     * message, so an exception with no message reports "error: null".
     */
    class PayButtonUserCardsUpdated(error: Throwable?) : Event(
        name = "pay_button_user_cards_updated",
        additionalParams = mapOf(
            "result" to
                if (error != null) "error: ${error.message}"
                else "success"
        ),
        description = "Платежные карты пользователя обновлены"
    )

    /**
     * Booleans here and in the events below become the strings true or false.
     */
    class PayButtonUserAvatarUpdated(hasAvatar: Boolean) : Event(
        name = "pay_button_user_avatar_updated",
        additionalParams = mapOf(
            "has_avatar" to hasAvatar.toString()
        ),
        description = "Аватар пользователя обновлен"
    )

    object PayButtonTapped : Event(
        name = "pay_button_tapped",
        additionalParams = emptyMap(),
        description = "Клик по кнопке 'Pay' на экране оплаты"
    )

    /**
     * CardSelectionTapped, CardSelected and CardSelectionCancelled share the card-selection flow,
     * and only CardSelected has a parameter.
     */
    object CardSelectionTapped : Event(
        name = "card_selection_tapped",
        additionalParams = emptyMap(),
        description = "Клик по кнопке выбора карты"
    )

    /**
     * For example, CardSelected(true) gives new_card=true; the description stays the same for both
     * values.
     */
    class CardSelected(newCard: Boolean) : Event(
        name = "card_selected",
        additionalParams = mapOf(
            "new_card" to newCard.toString()
        ),
        description = "Выбрана новая платежная карта"
    )

    object CardSelectionCancelled : Event(
        name = "card_selection_cancelled",
        additionalParams = emptyMap(),
        description = "Отмена выбора новой карты"
    )

    object LicenseAgreementTapped : Event(
        name = "license_agreement_tapped",
        additionalParams = emptyMap(),
        description = "Клик на 'License Agreement'"
    )

    /**
     * The authorization events differ only in name and description, and none of them carries
     * parameters.
     */
    object AuthorizationRequested : Event(
        name = "authorization_requested",
        additionalParams = emptyMap(),
        description = "Запрос авторизации"
    )

    object UserChangeAttempt : Event(
        name = "user_change_attempt",
        additionalParams = emptyMap(),
        description = "Переход на экран авторизации после тапа на аватар"
    )

    object AuthorizationHappenedGranted : Event(
        name = "authorization_happened_granted",
        additionalParams = emptyMap(),
        description = "Авторизация прошла успешно"
    )

    object AuthorizationHappenedCancelled : Event(
        name = "authorization_happened_cancelled",
        additionalParams = emptyMap(),
        description = "Авториазция отменена"
    )

    /**
     * This class and the four NewCardBinding objects below share the card_binding_ name prefix,
     * which is what analytics receives instead of the class names.
     */
    class NewCardBindingStarted(fromCardsList: Boolean) : Event(
        name = "card_binding_started",
        additionalParams = mapOf(
            "from_cards_list" to fromCardsList.toString()
        ),
        description = "Пользователь нажал 'Добавить карту'"
    )

    /**
     * FetchCard and FetchCardFinished form a start and end pair around card synchronization,
     * according to their descriptions.
     */
    object FetchCard : Event(
        name = "fetch_card",
        additionalParams = emptyMap(),
        description = "Синхронизация платежной карты. Запрос 'syncUserCard'"
    )

    object FetchCardFinished : Event(
        name = "fetch_card_finished",
        additionalParams = emptyMap(),
        description = "Завершение синхронизации платежной карты"
    )

    object NewCardBindingCancelled : Event(
        name = "card_binding_cancelled",
        additionalParams = emptyMap(),
        description = "Отмена привязки новой карты"
    )

    object NewCardBindingComplete : Event(
        name = "card_binding_success",
        additionalParams = emptyMap(),
        description = "Успешная привязка новой карты"
    )

    object NewCardBindingFailed : Event(
        name = "card_binding_failed",
        additionalParams = emptyMap(),
        description = "Ошибка привязки новой карты"
    )

    object NewCardBinding3DSRequired : Event(
        name = "card_binding_3ds_required",
        additionalParams = emptyMap(),
        description = "Запрос на 3DS авторизацию при привязке новой карты"
    )
}
