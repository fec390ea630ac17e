/*
 * Toggles a comment's favorite state for a logged-in user and reports the result as an in-app
 * toast through commentSentFlow. The current state comes from the local comment DAO, and the
 * opposite state is sent through FaveUseCase. Failures are mapped to an OsnovaResultError by
 * exception type, with the throwable's own message as the fallback.
 */
package ru.galnelio.osnova.mvvm.model.entry

import java.io.IOException
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.core_utils.color.Color
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.sdk.enums.FaveType
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.view.widget.notification.InAppToastView

suspend fun EntryModel.changeCommentFavoriteState(id: Long) {
    // Users who are not logged in only get an auth request: no request is sent, no toast is shown
    // and no analytics event is tracked.
    if (!(auth as AuthImpl).isLoggedIn()) {
        authRequestFlow.emit(true)
        return
    }

    // A comment missing from the DAO counts as not favorited, so the request adds it.
    val wasFavorited = commentsRepo.commentsDao.findComment(id)?.isFavorited == true

    // The event is chosen from the state before the request and is tracked whether the request
    // succeeds or fails.
    val analyticsEvent =
        if (wasFavorited) AnalyticsEvent.Comment.More.RemoveFromFavoritesTap else AnalyticsEvent.Comment.More.AddToFavoritesTap
    faveUseCase.invoke(FaveUseCase.Params(FaveType.COMMENT, id, !wasFavorited, "comment"))
        .onSuccess {
            val message = if (wasFavorited) R.string.favorite_entry_removed else R.string.favorite_entry_added
            // Removal shows the outline icon with no tint. Adding shows the filled icon tinted
            // with the primary color.
            val icon = if (wasFavorited) Pair(R.drawable.ic_bookmark_outline_24, null) else Pair(R.drawable.ic_bookmark_24, Color.Raw(dynamicResources.colors.primaryColor))
            val data = InAppToastView.Data(message = message, iconRes = icon.first, iconTint = icon.second)
            commentSentFlow.emit(data)
        }
        .onFailure { throwable ->
            val error = when (throwable) {
                is ServiceException -> OsnovaResultError(OsnovaError(throwable.error?.code), throwable.errorMessage)
                // The server's error body is parsed leniently; unparseable bodies give no error
                is HttpException -> runCatching {
                    val json = Json {
                        ignoreUnknownKeys = true
                        isLenient = true
                        coerceInputValues = true
                    }
                    throwable.response()?.errorBody()?.string()?.let {
                        json.decodeFromString(OsnovaResultError.serializer(), it)
                    }
                }.getOrNull()
                is IOException -> OsnovaResultError().apply {
                    message = "Ошибка при получении данных"
                    error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }
                else -> null
            } ?: OsnovaResultError().apply {
                message = throwable.localizedMessage
                error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                }
            }
            // If the message is null, the generic request-error string resource is shown instead.
            commentSentFlow.emit(InAppToastView.Data(message = error.message ?: R.string.error_while_request))
        }

    analyticsManager.track(analyticsEvent)
}
