/*
 * Checked statistics failure with no fields, extending Exception directly, no shared base.
 */
package ru.galnelio.domain_statistics.exceptions;

public final class StatisticsUserNotFoundException extends Exception {
  }
