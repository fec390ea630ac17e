package ru.galnelio.core_utils.view.recycleview;

public final class FastSmoothScroll {
    /**
     * A static constant; the singleton carries no other state.
     */
    public static final double speedFactor = 3.0d;
    /**
     * A jump before a smooth scroll lands this many visible-item spans away from the target.
     */
    public static final double DEFAULT_NEAREST_POSITION_MULTIPLIER = 2.0d;
    public static final FastSmoothScroll instance = new FastSmoothScroll();

    private FastSmoothScroll() {
    }
}
