package ru.galnelio.core_utils.view.recycleview;

public final class FastSmoothScroll {
    /**
     * A static constant; the singleton carries no other state.
     */
    public static final double speedFactor = 3.0d;
    public static final FastSmoothScroll instance = new FastSmoothScroll();

    private FastSmoothScroll() {
    }
}
