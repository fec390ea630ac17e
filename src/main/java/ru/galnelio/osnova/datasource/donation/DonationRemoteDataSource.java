/*
 * Declares an empty interface, so implementations need provide no methods.
 */
package ru.galnelio.osnova.datasource.donation;

public interface DonationRemoteDataSource {
}
