/*
 * The three states the donation registration toolbar can be in.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.component

enum class DonationToolbarState { IDLE, READY, LOADING }
