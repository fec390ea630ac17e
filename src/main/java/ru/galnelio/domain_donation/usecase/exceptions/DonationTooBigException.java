package ru.galnelio.domain_donation.usecase.exceptions;

/**
 * Final and message-less subtype of DonationException for an amount above the allowed maximum.
 */
public final class DonationTooBigException extends DonationException {}
