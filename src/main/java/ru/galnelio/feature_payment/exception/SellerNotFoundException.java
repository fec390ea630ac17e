/*
 * Empty checked exception; callers must declare or handle it.
 */
package ru.galnelio.feature_payment.exception;

public final class SellerNotFoundException extends Exception {
}
