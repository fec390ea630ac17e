/*
 * Checked donation failure carrying no fields, message or extra state.
 */
package ru.galnelio.domain_donation.usecase.exceptions;

public final class IncorrectConfirmationCodeException extends DonationException {

  }
