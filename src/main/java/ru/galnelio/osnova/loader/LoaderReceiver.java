/*
 * Marker interface with no methods; implementers take on no obligations.
 */
package ru.galnelio.osnova.loader;

public interface LoaderReceiver {
}
