/*
 * Checked nickname failure with no fields; its type alone signals the condition.
 */
package ru.galnelio.domain_user.usecase.exceptions;

public final class NicknameFormatException extends Exception {
  }
