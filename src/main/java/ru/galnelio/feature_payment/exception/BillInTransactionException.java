/*
 * A checked exception with no message, fields or methods of its own.
 */
package ru.galnelio.feature_payment.exception;

public final class BillInTransactionException extends Exception {
}
