/*
 * Empty interface with no declared members, usable only as a type.
 */
package ru.galnelio.domain_donation;

public interface DonationRepository {
}
