/*
 * Checked donation failure with no fields; the type itself is the signal.
 */
package ru.galnelio.domain_donation.usecase.exceptions;

public final class IncorrectPhoneFormatException extends DonationException {}
