/*
 * Checked exception with no fields, extending Exception directly rather than a domain base.
 */
package ru.galnelio.domain_my_account.exceptions;

public final class UnauthorizedUserException extends Exception {
  }
