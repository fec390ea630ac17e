/*
 * Crops a bitmap to its centered square, paints that square as a circle and strokes a ring border
 * over the circle's edge, as a Picasso transformation. The border color and width are fixed at
 * construction and both appear in key, so results with different borders are cached apart.
 */
package ru.galnelio.core_utils.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class CircleTransformation implements Transformation {
    private float borderWidth;
    private int borderColor;

    public CircleTransformation(int borderColor, float borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public String key() {
        return "CircleTransformation(borderColor=" + borderColor + ", borderWidth=" + borderWidth + ")";
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source == null) {
            return null;
        }

        // For a 300x200 source, size is 200, x is 50 and y is 0, so the middle 200 columns are
        // kept; a zero width or height makes createBitmap throw.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        if (output == null) {
            return source;
        }

        Canvas canvas = new Canvas(output);

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        float radius = size / 2F;

        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);

        canvas.drawCircle(radius, radius, radius, paint);

        Paint borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);

        // A stroke is centered on its path, so shrinking the radius by half the width keeps the
        // ring inside the bitmap: size 200 and width 4 give radius 98, painted from 96 to 100.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, borderPaint);

        // Picasso requires the source to be recycled whenever a different bitmap is returned.
        source.recycle();
        return output;
    }
}
