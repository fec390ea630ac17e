/*
 * Connects embed block callbacks to EntryModel, with each callback launching a coroutine in the
 * model's viewModelScope. Simple callbacks emit to one of the model's flows or call the repository
 * on the IO dispatcher. The blur callback turns NSFW blur off for the current subsite through the
 * API, then calls the accessor on the main thread. Any failure is turned into an OsnovaResultError
 * and emitted as a toast on commentSentFlow.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.view.widget.blocks.EmbedBlockView
import ru.galnelio.osnova.view.widget.notification.InAppToastView
import unnamed.CaseLambda
import unnamed.EmbedBlockAccessor

class EmbedListener(private val model: EntryModel) : EmbedBlockView.Listener {

    override fun onAdultApproveClickEmbed(caseLambda: CaseLambda) {
        model.viewModelScope.launch(Dispatchers.IO) {
            model.onAdultApproveClickEmbed(caseLambda)
        }
    }

    override fun onReplySubsite(subsiteId: Int) {
        model.viewModelScope.launch {
            model.subsiteFlow.emit(subsiteId)
        }
    }

    override fun onHideAdultBlurEmbed(entryId: Int) {
        model.viewModelScope.launch(Dispatchers.IO) {
            model.entriesRepo.updateAdultBlur(entryId)
        }
    }

    override fun onReplyEntry(entryId: Int) {
        model.viewModelScope.launch {
            // The key carries only the entry id, with Action.NONE and no payload.
            model.entryActionFlow.emit(EntryObject(EntryKey(entryId, ""), Action.NONE, null))
        }
    }

    override fun onBlurContentStateChangedEmbed(accessor: EmbedBlockAccessor) {
        model.viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null subsite id is sent as -1. If auth is not an AuthImpl, the cast throws and
                // the catch below reports it as a toast.
                model.api.methods().subsiteUpdateBlurNsfw(false, (model.auth as AuthImpl).getSubsiteId() ?: -1)
                // The accessor runs on the main thread, and only after the API call returns
                // without throwing.
                withContext(Dispatchers.Main) {
                    accessor.invoke()
                }
            } catch (t: Throwable) {
                val osnovaResult = when (t) {
                    is ServiceException -> OsnovaResultError().apply {
                        error = OsnovaError(t.error?.code)
                        message = t.message
                    }
                    is HttpException -> try {
                        // A missing error body gives null, and so does a body that fails to parse.
                        // Either way the fallback below builds a generic error.
                        t.response()?.errorBody()?.string()?.let {
                            Json { ignoreUnknownKeys = true }.decodeFromString(
                                OsnovaResultError.serializer(), it
                            )
                        }
                    } catch (t2: Throwable) {
                        null
                    }
                    is IOException -> OsnovaResultError().apply {
                        message = "Ошибка при получении данных"
                        error = OsnovaError(-1).apply {
                            info = OsnovaErrorInfo()
                        }
                    }
                    else -> null
                }
                // Fall back to a generic error built from the exception itself
                val result = osnovaResult ?: OsnovaResultError().apply {
                    message = t.localizedMessage
                    error = OsnovaError(-1).apply {
                        info = OsnovaErrorInfo()
                    }
                }
                // If the result has no message, the string resource id is passed to the toast
                // instead.
                model.commentSentFlow.emit(
                    InAppToastView.Data(
                        result.message ?: R.string.things_went_wrong
                    )
                )
            }
        }
    }
}
