/*
 * IOException subtype with no fields, so IOException catch blocks also receive it.
 */
package ru.galnelio.domain_editor.exception;

import java.io.IOException;

public final class ProLimitationsExceedException extends IOException {
}
