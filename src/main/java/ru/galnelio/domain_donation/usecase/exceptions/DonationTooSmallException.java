/*
 * Checked donation failure with no fields; its type alone signals it.
 */
package ru.galnelio.domain_donation.usecase.exceptions;

public final class DonationTooSmallException extends DonationException {}
