/*
 * Checked base exception for donation failures; subclasses add no fields.
 */
package ru.galnelio.domain_donation.usecase.exceptions;

public class DonationException extends Exception {}
