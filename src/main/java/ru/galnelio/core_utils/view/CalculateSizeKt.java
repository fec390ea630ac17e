package ru.galnelio.core_utils.view;

/**
 * Worked numbers for both methods use a 1600x900 source; the result is 0 whenever either dimension
 * is null.
 */
public abstract class CalculateSizeKt {
    // Height for the given width keeping the width/height ratio, capped at maxHeight.
    public static final int scaleWithLimit(Integer width, Integer height, int targetWidth, int maxHeight) {
        if (width == null || height == null) {
            return 0;
        }
        double target = targetWidth;
        double widthValue = width.intValue();
        double heightValue = height.intValue();
        double ratio = widthValue / heightValue;
        // The cast truncates, so 1600x900 at targetWidth 800 gives 450. A zero width makes the
        // quotient infinite, and the cap then returns maxHeight.
        int scaled = (int) (target / ratio);
        return scaled > maxHeight ? maxHeight : scaled;
    }

    // Width for the given height keeping the width/height ratio, rounded up.
    public static final int scaleSize(Integer width, Integer height, int targetHeight) {
        if (width == null || height == null) {
            return 0;
        }
        double widthValue = width.intValue();
        double heightValue = height.intValue();
        double ratio = widthValue / heightValue;
        double target = targetHeight;
        // Rounds up, so 1600x900 at targetHeight 100 gives ceil(177.8) = 178.
        return (int) Math.ceil(ratio * target);
    }
}
