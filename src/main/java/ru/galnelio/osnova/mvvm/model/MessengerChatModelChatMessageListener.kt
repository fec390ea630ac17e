/*
 * Receives chat list item callbacks for a MessengerChatModel and turns taps, long presses and link
 * clicks into model calls, flow emissions and snackbars. Most handlers launch in the model's
 * viewModelScope so that suspend use cases and flow emits can be called from these non-suspending
 * callbacks. Selection state lives in model.messages and pageLive. Long click and selection
 * changes add or remove a message and publish the new count, and toggleReversed runs when
 * selection starts by long click and when it empties. Link clicks are validated first, then either
 * attached as a preview or opened.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.text.createTextHelper
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.MessengerMessagePOJO
import ru.galnelio.osnova.view.listitem.ChatMessageListItem
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal class MessengerChatModelChatMessageListener(
    private val model: MessengerChatModel
) : ChatMessageListItem.Listener {
    override fun onToast(messageRes: Int) {
        model.viewModelScope.launch {
            model.toastFlow.emit(InAppToastView.Data(messageRes))
        }
    }

    override fun onMessageReply(messageId: String) {
        val channel = model.channelLive.value
        val isMember = channel != null && channel.isMember
        val isOwner = channel != null && channel.role == 2

        // Non-members reply straight away without a coroutine. Members reply only when the channel
        // role equals 2; otherwise they get a no-permission snackbar.
        if (!isMember) {
            model.actionMessageReply(messageId)
            return
        }

        model.viewModelScope.launch {
            if (isOwner) {
                model.actionMessageReply(messageId)
            } else {
                model.showSnackbar(
                    createSnackbarItems(
                        context = model.context,
                        text = createTextHelper(R.string.ru_osnova_chat_error_no_permission)
                    )
                )
            }
        }
    }

    override fun onMessageRemove(messageId: String) {
        model.viewModelScope.launch {
            val progress = model.setProgress(async { model.messageDeleteUseCase.execute(MessageDeleteUseCase.Params(id = messageId)) })

            // awaitProgress yields a Result, so any failure of the delete use case lands in the
            // error branch and shows the no-permission snackbar.
            val error = progress.awaitProgress()
                .exceptionOrNull()
            if (error == null) {
                // Deselects through onMessageSelectChanged with a no-op callback so messages,
                // pageLive and the reverse toggle stay in step. This expects the removed message
                // to be selected, because first throws when no element matches.
                onMessageSelectChanged(model.messages.first { it.id() == messageId }, false) { }
            } else {
                model.showSnackbar(
                    createSnackbarItems(
                        context = model.context,
                        text = createTextHelper(R.string.ru_osnova_chat_error_no_permission)
                    )
                )
            }
        }
    }

    override fun onMessageRetrySend(messageId: String) {
        model.viewModelScope.launch(start = CoroutineStart.DEFAULT) {
            val localMessage = model.conversationDao.getLocalMessage(messageId)
            when {
                // A local message with data carries an attachment. It is re-uploaded by type, and
                // types other than secure and chat skip the upload. uploadFlow receives the
                // message in every case.
                localMessage?.data != null -> {
                    val secure = MessengerTypeUtil.getIdentifier(MessengerType.MESSENGER_TYPE_SECURE)
                    val chat = MessengerTypeUtil.getIdentifier(MessengerType.MESSENGER_TYPE_CHAT)

                    when (localMessage.type) {
                        secure -> model.uploadFile(localMessage)
                        chat -> model.uploadFile2(localMessage)
                    }

                    model.uploadFlow.emit(localMessage)
                }
                // A message without data is resent with its hash cleared, and the local copy is
                // deleted only when the resend succeeds. A missing local message does nothing.
                localMessage != null -> {
                    val response = model.retryMessageUseCase.execute(params = localMessage.copy(hash = null))
                    if (response.isSuccess) {
                        model.conversationDao.deleteLocalMessage(localMessage)
                    }
                }
            }
        }
    }

    /**
     * Long press starts selection with this message, publishes the count and toggles reversal.
     * Returning true consumes the event.
     */
    override fun onMessageLongClick(message: MessengerMessagePOJO, selectMessage: (Boolean) -> Unit): Boolean {
        selectMessage(true)
        model.messages.add(message)
        model.pageLive.value = model.messages.size
        model.toggleReversed()

        return true
    }

    /**
     * The count is published after every change. When it drops to zero, for example when one
     * selected message is deselected, toggleReversed runs to undo the toggle made on long click.
     */
    override fun onMessageSelectChanged(message: MessengerMessagePOJO, isSelected: Boolean, selectMessage: (Boolean) -> Unit) {
        selectMessage(isSelected)
        if (isSelected) {
            model.messages.add(message)
            model.pageLive.value = model.messages.size
        } else {
            model.messages.remove(message)
            model.pageLive.value = model.messages.size
        }

        if (model.messages.size == 0) {
            model.toggleReversed()
        }
    }

    /**
     * Url links go to handleLink. Email and phone links emit their value with a share-label string
     * on muteFlow. Any other link kind is ignored.
     */
    override fun onClickLink(link: Hyperlink) {
        model.viewModelScope.launch {
            if (link is Hyperlink.Url) {
                model.handleLink(link.url)
                return@launch
            }

            val pair = when (link) {
                is Hyperlink.Email -> link.email to R.string.ru_osnova_share_email
                is Hyperlink.Phone -> link.phone to R.string.ru_osnova_share_phone
                else -> return@launch
            }

            model.muteFlow.emit(pair)
        }
    }

    override fun onLinkClick(it: String) {
        model.viewModelScope.launch(start = CoroutineStart.DEFAULT) {
            val error = model
                .validateLinkUseCase
                .execute(it)
                .exceptionOrNull()

            // Only these two exceptions stop the flow with a specific snackbar. Any other error
            // falls through and is handled like a valid link.
            when (error) {
                is MessengerInvalidContentException -> {
                    model.showSnackbar(
                        createSnackbarItems(
                            context = model.context,
                            text = createTextHelper(R.string.ru_osnova_chat_error_deeplink)
                        )
                    )
                    return@launch
                }
                is MessengerGifNotAllowedException -> {
                    model.showSnackbar(
                        createSnackbarItems(
                            context = model.context,
                            text = createTextHelper(R.string.ru_osnova_chat_error_gif)
                        )
                    )
                    return@launch
                }
                else -> Unit
            }

            // A non-null preview layout is attached as media. Otherwise the link is opened.
            model.validateLinkUseCase.preloadPreview(it)?.let { layout ->
                model.requestMediaAttach(it, null, layout)
            } ?: model.handleLink(it)
        }
    }

    override fun onLinkLongClick(it: String) {
        model.viewModelScope.launch(start = CoroutineStart.DEFAULT) {
            val error = model
                .validateLinkUseCase
                .execute(it)
                .exceptionOrNull()

            // Long click runs the same validation but stops silently on the two known errors. It
            // sends only when a preview loads and does nothing otherwise.
            when (error) {
                is MessengerInvalidContentException,
                is MessengerGifNotAllowedException -> return@launch
            }

            model.validateLinkUseCase.preloadPreview(it)?.also { layout ->
                model.scheduleSendLinkDirectly(it, null, layout)
            }
        }
    }
}
