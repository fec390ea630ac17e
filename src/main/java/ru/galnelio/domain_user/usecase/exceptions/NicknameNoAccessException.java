/*
 * Checked nickname failure with no fields, extending Exception directly, no shared base.
 */
package ru.galnelio.domain_user.usecase.exceptions;

public final class NicknameNoAccessException extends Exception {}
