package ru.galnelio.feature_editor_ui.component.tools;

import unnamed.MiscUtils;
import unnamed.Utils2;

/**
 * Value object grouping a popup's alpha, scale and visibility; instances are immutable and
 * compared by content.
 */
public final class PopupAnimationState {
    public final float alpha;
    public final float scale;
    public final boolean isVisible;
    
    public PopupAnimationState(final float alpha, final float scale, final boolean isVisible) {
        super();
        this.alpha = alpha;
        this.scale = scale;
        this.isVisible = isVisible;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopupAnimationState)) {
            return false;
        }
        final PopupAnimationState popupAnimationState = (PopupAnimationState)o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equal objects get equal hashes.
        return Float.compare(this.alpha, popupAnimationState.alpha) == 0 && Float.compare(this.scale, popupAnimationState.scale) == 0 && this.isVisible == popupAnimationState.isVisible;
    }
    
    @Override
    public final int hashCode() {
        // alpha's hash times 31 starts the hash; scale is folded in through
        // MiscUtils.combineFloatHash and the visibility hash is added last.
        final int hashCode = Float.hashCode(this.alpha) * 31;
        final int combined = MiscUtils.combineFloatHash(this.scale, hashCode, 31);
        return Boolean.hashCode(this.isVisible) + combined;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PopupAnimationState(alpha=");
        sb.append(this.alpha);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", isVisible=");
        // Result reads like PopupAnimationState(alpha=1.0, scale=0.5, isVisible=true).
        return Utils2.concatAny(")", sb, this.isVisible);
    }
}
