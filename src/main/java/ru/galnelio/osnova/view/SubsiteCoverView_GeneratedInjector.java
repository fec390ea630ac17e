package ru.galnelio.osnova.view;

/**
 * Generated entry point for Hilt.
 */
public interface SubsiteCoverView_GeneratedInjector {
    /**
     * Injects dependencies into the given {@link SubsiteCoverView}.
     */
    void injectSubsiteCoverView(SubsiteCoverView subsiteCoverView);
}
