/*
 * Forwards each noPlusMode value to binding.f's setNoPlusMode; binding must be non-null when
 * collection starts.
 */
package ru.galnelio.osnova.mvvm.fragment

private suspend fun MessengerChatFragment.collectNoPlusMode() =
    viewModel.noPlusMode.collect(binding!!.f::setNoPlusMode)
