/*
 * Immutable pair of screen type and end-button type, with equals, hashCode and toString derived
 * from both fields.
 */
package ru.galnelio.feature_achievements.model;

/**
 * Toolbar state of the achievement list screen
 */
public final class AchievementListToolbarState {

    public final AchievementListScreenType screenType;

    public final AchievementListEndButtonType endButtonType;

    public AchievementListToolbarState(AchievementListScreenType screenType, AchievementListEndButtonType endButtonType) {
        this.screenType = screenType;
        this.endButtonType = endButtonType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so the pattern match accepts only this exact type, and both fields
        // are then compared by reference with ==.
        if (!(o instanceof AchievementListToolbarState that)) return false;
        if (screenType != that.screenType) return false;
        return endButtonType == that.endButtonType;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, because hashCode is called on each even though the
        // constructor does not check them.
        int result = screenType.hashCode();
        // Standard 31-multiplier combination: field hashes 3 and 5 give 31*3+5 = 98.
        result = 31 * result + endButtonType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AchievementListToolbarState(screenType=" + screenType + ", endButtonType=" + endButtonType + ")";
    }
}
