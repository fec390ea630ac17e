/*
 * Checked donation failure with no fields; catchable through DonationException as well.
 */
package ru.galnelio.domain_donation.usecase.exceptions;

public final class DonationsAlreadyRegisteredException extends DonationException {}
