/*
 * Checked donation failure with no fields; only its type distinguishes it.
 */
package ru.galnelio.domain_donation.usecase.exceptions;

public final class PostsCountVerificationException extends DonationException {}
