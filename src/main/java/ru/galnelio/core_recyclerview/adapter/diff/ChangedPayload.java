/*
 * Empty marker type for payloads passed to change handlers and queued as pending payloads.
 */
package ru.galnelio.core_recyclerview.adapter.diff;

public interface ChangedPayload {
}
