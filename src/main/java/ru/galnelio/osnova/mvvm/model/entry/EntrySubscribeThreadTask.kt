/*
 * Sends a thread subscription change through the use case and reports the outcome as a toast on
 * commentSentFlow. On success the entry's flag follows the returned value, not the requested one;
 * on failure the caught error is mapped to an OsnovaResultError whose message becomes the toast
 * text. Both paths then rebuild and post the adapter items.
 */
package ru.galnelio.osnova.mvvm.model.entry

import java.io.IOException

import kotlinx.serialization.decodeFromString

import retrofit2.HttpException

import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.view.widget.notification.InAppToastView

// Every failure, cancellation included, ends in an error toast and a rollback of the subscription flag.
internal suspend fun EntryModel.subscribeThreadTask(subscribeOptionValue: Boolean) {
  try {
    // Message and icon follow this result; true gives the subscribed text with ic_like.
    val subscribeResult = entryUseCaseImpl.subscribeThread(entryId, subscribeOptionValue)
    val message = if (subscribeResult) {
      R.string.entryThreadSubscribed
    } else {
      R.string.entryThreadUnsubscribed
    }
    val icon = if (subscribeResult) {
      R.drawable.ic_like
    } else {
      R.drawable.ic_dislike
    }

    commentSentFlow.emit(InAppToastView.Data(message, icon))
    entry?.isSubscribedToThreads = subscribeResult
    itemsData.postValue(AdapterItems(itemsManager.buildItems()))
  } catch (e: Throwable) {
    val resultError = when (e) {
      is ServiceException -> {
        OsnovaResultError(
          OsnovaError(e.error?.code),
          e.message
        )
      }
      is HttpException -> {
        // An error body that is missing or fails to decode yields null, so the generic fallback
        // below applies.
        kotlin.runCatching {
          e.response()?.errorBody()?.string()?.let {
            osnovaErrorJson().decodeFromString<OsnovaResultError>(it)
          }
        }.getOrNull()
      }
      is IOException -> {
        OsnovaResultError().apply {
          error = OsnovaError().apply {
            code = -1
            info = OsnovaErrorInfo()
          }
          message = "Ошибка при получении данных"
        }
      }
      else -> null
    } ?: OsnovaResultError().apply {
      error = OsnovaError().apply {
        code = -1
        info = OsnovaErrorInfo()
      }
      message = e.localizedMessage
    }

    // A null message falls back to the R.string.error resource.
    val toastMessage = resultError.message ?: R.string.error

    commentSentFlow.emit(InAppToastView.Data(toastMessage))
    // If true was requested and the call failed, the flag ends up false.
    entry?.isSubscribedToThreads = !subscribeOptionValue
    itemsData.postValue(AdapterItems(itemsManager.buildItems()))
  }
}
