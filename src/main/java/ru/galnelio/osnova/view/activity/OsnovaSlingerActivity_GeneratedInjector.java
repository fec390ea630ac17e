package ru.galnelio.osnova.view.activity;

/**
 * Generated entry point for Hilt.
 */
public interface OsnovaSlingerActivity_GeneratedInjector {
    /**
     * Injects dependencies into the given {@link OsnovaSlingerActivity}.
     */
    void injectOsnovaSlingerActivity(OsnovaSlingerActivity osnovaSlingerActivity);
}
