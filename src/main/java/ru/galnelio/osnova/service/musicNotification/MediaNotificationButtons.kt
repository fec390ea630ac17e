/*
 * Defines rewind and forward as custom Media3 session commands for the playback notification. Each
 * entry pairs a command string with a label string resource and an icon drawable. customCommands
 * lists the session commands, and createButtons turns each entry into a notification button whose
 * label is resolved through the given context. Both lists follow the order in which the entries
 * are declared.
 */
package ru.galnelio.osnova.service.musicNotification

import android.content.Context
import android.os.Bundle

import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand

import ru.galnelio.osnova.R.string
import ru.galnelio.osnova.theme.R.drawable

enum class MediaNotificationButtons(
    val customCommand: String,
    val nameRes: Int,
    val iconRes: Int
) {
    REWIND(
        "REWIND",
        string.rewind,
        drawable.ic_rewind
    ),
    FORWARD(
        "FORWARD",
        string.forward,
        drawable.ic_forward
    );

    private fun buildButton(context: Context): CommandButton {
        return CommandButton.Builder(0)
            .setDisplayName(context.getString(nameRes))
            .setIconResId(iconRes)
            .setSessionCommand(createSessionCommand())
            .build()
    }

    fun createSessionCommand(): SessionCommand {
        return SessionCommand(customCommand, Bundle.EMPTY)
    }

    companion object {
        /**
         * This list is built once, when the companion object is first loaded.
         */
        val customCommands: List<SessionCommand> = entries.map { it.createSessionCommand() }
        fun createButtons(context: Context): List<CommandButton> {
            return entries.map { it.buildButton(context) }
        }
    }
}
