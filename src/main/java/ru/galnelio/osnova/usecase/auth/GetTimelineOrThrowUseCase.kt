/*
 * Loads one feed page for the given timeline settings and paging token. A signed-out user asking
 * for the MY feed gets Timeline.EMPTY with no API call.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject
import ru.galnelio.osnova.models.TimelineSettings
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.enums.FeedType
import ru.galnelio.osnova.sdk.model.Timeline

class GetTimelineOrThrowUseCase @Inject constructor(
    private val auth: Auth,
    private val api: API,
) {

    suspend operator fun invoke(settings: TimelineSettings, token: String?): Timeline? {
        // Обнуляем трафик если совсем нет доступа
        return if (!auth.isLoggedIn && settings.feedType == FeedType.MY) {
            Timeline.EMPTY
        } else {
            // The nullable result of the V2 feed call is returned as is, so callers can receive
            // null.
            api.methodsV2.feed(
                settings.feedType.type,
                settings.currentSortingValue,
                token,
            ).result
        }
    }
}
