/*
 * Checked statistics failure with no fields, extending Exception directly.
 */
package ru.galnelio.domain_statistics.exceptions;

public final class StatisticsNoAccessException extends Exception {
  }
