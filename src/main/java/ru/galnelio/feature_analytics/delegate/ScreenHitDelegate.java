/*
 * Reports a screen hit, either as a full ScreenModel or by its ScreenKey alone; both arguments
 * must be non-null.
 */
package ru.galnelio.feature_analytics.delegate;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_analytics.model.ScreenKey;
import ru.galnelio.feature_analytics.model.ScreenModel;

public interface ScreenHitDelegate {
   void onScreenHit(@NotNull ScreenModel screen);

   void onScreenKeyHit(@NotNull ScreenKey key);
}
