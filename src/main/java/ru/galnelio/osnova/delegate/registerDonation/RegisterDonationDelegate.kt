package ru.galnelio.osnova.delegate.registerDonation

interface RegisterDonationDelegate {
    /**
     * Opens the donation registration form, or a message when registration is not available.
     */
    fun RegisterDonationDelegate.handleDonationRegistration()
}
