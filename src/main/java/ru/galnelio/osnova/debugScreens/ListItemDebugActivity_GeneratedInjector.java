/*
 * Marker interface with no methods; it is the cast target for the activity's generated component.
 */
package ru.galnelio.osnova.debugScreens;

public interface ListItemDebugActivity_GeneratedInjector {
}
