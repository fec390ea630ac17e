/*
 * Checked donation failure with no fields; its type carries the meaning.
 */
package ru.galnelio.domain_donation.usecase.exceptions;

public final class ReceiverNotFoundException extends DonationException {}
