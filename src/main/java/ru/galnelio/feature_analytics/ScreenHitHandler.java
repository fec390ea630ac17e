package ru.galnelio.feature_analytics;

import ru.galnelio.feature_analytics.model.ScreenModel;

/**
 * Receives every screen shown, to send a hit for it.
 */
public interface ScreenHitHandler {
    void onScreenChanged(ScreenModel screenModel);
}
