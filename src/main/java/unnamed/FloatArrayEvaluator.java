/*
 * Interpolates between two float arrays slot by slot so an Android property animator can animate
 * an eight-value float[]. Each of the first eight entries goes through AnimationUtils.lerp with
 * the same fraction. Both inputs need at least eight entries or an ArrayIndexOutOfBoundsException
 * is thrown. Any extra entries are ignored, and every result has exactly eight.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.google.android.material.animation.AnimationUtils;

public final class FloatArrayEvaluator implements TypeEvaluator {

    // Interpolates each of the eight components independently.
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {

        // Both values are cast to float[], so any other type fails here with ClassCastException.
        final float[] start = (float[]) startValue;
        final float[] end = (float[]) endValue;

        float from0 = start[0];
        float to0 = end[0];
        // lerp returns start + fraction * (end - start), so start[0] = 0, end[0] = 10 and fraction
        // 0.25 give 2.5.
        float value0 = AnimationUtils.lerp(from0, to0, fraction);

        float from1 = start[1];
        float to1 = end[1];
        final float value1 = AnimationUtils.lerp(from1, to1, fraction);

        float from2 = start[2];
        float to2 = end[2];
        final float value2 = AnimationUtils.lerp(from2, to2, fraction);

        float from3 = start[3];
        float to3 = end[3];
        final float value3 = AnimationUtils.lerp(from3, to3, fraction);

        float from4 = start[4];
        float to4 = end[4];
        final float value4 = AnimationUtils.lerp(from4, to4, fraction);

        float from5 = start[5];
        float to5 = end[5];
        float value5 = AnimationUtils.lerp(from5, to5, fraction);

        float from6 = start[6];
        float to6 = end[6];
        float value6 = AnimationUtils.lerp(from6, to6, fraction);

        float from7 = start[7];
        float to7 = end[7];
        float value7 = AnimationUtils.lerp(from7, to7, fraction);
        // A new array is built on each call, so neither input array is written and earlier results
        // stay as they were.
        float[] result = new float[]{value0, value1, value2, value3, value4, value5, value6, value7};

        return result;
    }
}
