/*
 * Wraps a single reference to the chat fragment, nothing more.
 */
package ru.galnelio.osnova.mvvm.fragment

class ChatFragmentRef(val fragment: MessengerChatFragment)
