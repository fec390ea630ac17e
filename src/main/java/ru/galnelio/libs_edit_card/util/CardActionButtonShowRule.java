/*
 * Empty marker interface: it declares no methods, so implementing it adds only the type.
 */
package ru.galnelio.libs_edit_card.util;

public interface CardActionButtonShowRule {
}
