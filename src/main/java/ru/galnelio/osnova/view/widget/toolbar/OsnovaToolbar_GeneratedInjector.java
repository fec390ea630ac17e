/*
 * Empty injector type, and the toolbar base only casts its component to it.
 */
package ru.galnelio.osnova.view.widget.toolbar;

public interface OsnovaToolbar_GeneratedInjector {
}
