/*
 * Checked exception with no fields; it extends Exception directly, so catching DonationException
 * misses it.
 */
package ru.galnelio.domain_donation.usecase.exceptions;

public final class UndefinedDonationException extends Exception {

  }
