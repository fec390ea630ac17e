/*
 * Injection entry point that supplies an icon count view's dependencies.
 */
package ru.galnelio.osnova.view.widget;

public interface IconCountView_GeneratedInjector {
    void injectIconCountView(IconCountView iconCountView);
}
