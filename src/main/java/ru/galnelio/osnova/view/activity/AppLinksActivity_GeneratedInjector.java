package ru.galnelio.osnova.view.activity;

/**
 * Generated entry point for Hilt.
 */
public interface AppLinksActivity_GeneratedInjector {
    /**
     * Injects dependencies into the given {@link AppLinksActivity}.
     */
    void injectAppLinksActivity(AppLinksActivity appLinksActivity);
}
