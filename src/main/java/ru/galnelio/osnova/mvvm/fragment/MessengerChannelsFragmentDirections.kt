/*
 * Builds the navigation action that opens the chat share screen, packing a channel id, optional
 * text and an optional image content URI into an argument Bundle under fixed string keys.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galnelio.osnova.R

class MessengerChannelsFragmentDirections private constructor() {
    data class ActionMessengerChatShare(
        val channelId: String,
        val messageText: String?,
        val messageImageContentUri: Uri?
    ) : NavDirections{
        override val actionId: Int
            get() = R.id.action_messenger_chat_share

        /**
         * A new Bundle is built on every read, so later changes to it don't touch this action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination must read these values back by these exact keys.
                result.putString("channelId", this.channelId)
                result.putString("messageText", this.messageText)
                // android.net.Uri implements Parcelable, so the URI is stored with putParcelable,
                // and a null URI is stored as a null value under its key.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("messageImageContentUri", this.messageImageContentUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("messageImageContentUri", this.messageImageContentUri as Serializable?)
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
