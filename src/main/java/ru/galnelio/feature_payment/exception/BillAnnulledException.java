/*
 * Checked exception without message or fields; callers distinguish it by type.
 */
package ru.galnelio.feature_payment.exception;

public final class BillAnnulledException extends Exception {
}
