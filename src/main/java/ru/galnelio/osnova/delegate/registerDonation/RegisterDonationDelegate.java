/*
 * Single-method contract: linkDelegate takes another RegisterDonationDelegate instance.
 */
package ru.galnelio.osnova.delegate.registerDonation;

public interface RegisterDonationDelegate {
    void linkDelegate(RegisterDonationDelegate registerDonationDelegate);
}
