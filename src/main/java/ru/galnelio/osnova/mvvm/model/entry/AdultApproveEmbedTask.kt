/*
 * Marks the signed-in user's subsite as adult through the API, then updates adult embeds and runs
 * the callback, turning any failure into a toast message. Network and update calls run on
 * Dispatchers.IO and the callback on Dispatchers.Main, while all state is read from and written to
 * the shared EntryModel.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.sdk.model.results.AdultResult
import ru.galnelio.osnova.view.widget.notification.InAppToastView
import unnamed.CaseLambda
import java.io.IOException

internal class AdultApproveEmbedTask(
    private val model: EntryModel,
    private val callback: CaseLambda,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // A signed-out user gets no API call: the task only asks the view to blur NSFW
            // content, then returns.
            if (!model.auth.isLoggedIn) {
                model.viewModelScope.launch {
                    model.blurNsfwFlow.emit(true)
                }
                return
            }

            // отметить сабсайт как совершеннолетний
            val setAdultResult = withContext(Dispatchers.IO) {
                val adultResponse = model.api.methods().subsiteSetIsAdult(true)
                (adultResponse.result as AdultResult?)?.isAdult
            }

            // Only an explicit true result continues; false, or a null result, skips the update
            // and the callback without any message.
            if (setAdultResult == true) {
                withContext(Dispatchers.IO) {
                    adultEmbedUpdate(model)
                }

                // The null-safe call skips this when no subsite is loaded.
                model.auth.subsite?.blurNsfw = true

                withContext(Dispatchers.Main) {
                    adultEmbedCallback(callback)
                }
            }
        } catch (e: Throwable) {
            // Each branch maps a failure to an OsnovaResultError. A branch that gives null, such
            // as an unreadable HTTP error body, falls through to the fallback built from the
            // exception's localized message with code -1.
            val osnovaError = when (e) {
                is ServiceException -> OsnovaResultError(
                    error = OsnovaError(code = e.error?.code),
                    message = e.message
                )
                is HttpException -> {
                    // runCatching turns a missing body or a decoding failure into null instead of
                    // a second exception.
                    runCatching {
                        val json = Json(builderAction = BlurContentJsonConfig)
                        val errorStr = e.response()?.errorBody()?.string()
                        errorStr?.let {
                            json.decodeFromString(OsnovaResultError.serializer(), it)
                        }
                    }.getOrDefault(null)
                }
                is IOException -> {
                    OsnovaResultError().also {
                        it.message = "Ошибка при получении данных"
                        it.error = OsnovaError().also { error ->
                            error.code = -1
                            error.info = OsnovaErrorInfo()
                        }
                    }
                }
                else -> null
            } ?: OsnovaResultError().also {
                it.message = e.localizedMessage
                it.error = OsnovaError().also { error ->
                    error.code = -1
                    error.info = OsnovaErrorInfo()
                }
            }

            // When there is no message, the generic error string resource is shown instead.
            model.commentSentFlow.emit(InAppToastView.Data(osnovaError.message ?: R.string.error_smth_wrong))
        }
    }
}
