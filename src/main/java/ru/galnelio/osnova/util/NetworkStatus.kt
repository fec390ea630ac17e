package ru.galnelio.osnova.util

/** What NetworkManager.status reports about networks with internet access. */
sealed interface NetworkStatus {
    data object Available : NetworkStatus
    data object Unavailable : NetworkStatus
}
