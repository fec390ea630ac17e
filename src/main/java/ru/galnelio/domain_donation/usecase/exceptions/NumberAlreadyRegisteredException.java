/*
 * Checked donation failure with no fields, caught alongside others via DonationException.
 */
package ru.galnelio.domain_donation.usecase.exceptions;

public final class NumberAlreadyRegisteredException extends DonationException {}
