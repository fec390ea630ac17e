/*
 * Checked donation failure with no fields; its type alone identifies it.
 */
package ru.galnelio.domain_donation.usecase.exceptions;

public final class RatingVerificationException extends DonationException {}
