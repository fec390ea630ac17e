/*
 * A Picasso transformation that crops a bitmap to its centred square and draws it as a circle
 * inside a ring of borderColor that is borderWidth pixels thick. transform draws into a new
 * bitmap, recycles the source and returns the new bitmap. key includes both border settings, so
 * images with different borders get separate cache entries.
 */
package ru.galnelio.osnova.util.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class CircleTransformation implements Transformation {
    private int borderColor;
    private int borderWidth;

    /**
     * The defaults give a zero-width ring, so the image fills the whole circle.
     */
    public CircleTransformation() {
        this(0, 0);
    }

    public CircleTransformation(int borderColor, int borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public String key() {
        return "CircleTransformation(borderColor=" + this.borderColor + ", borderWidth=" + this.borderWidth + ')';
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source != null) {
            int size = Math.min(source.getWidth(), source.getHeight());
            // These offsets centre the square: a 300x200 source gives size 200, x 50 and y 0.
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // If no bitmap was created, the source is returned unchanged and is not recycled.
            if (bitmap == null) {
                return source;
            }
            Canvas canvas = new Canvas(bitmap);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (x != 0 || y != 0) {
                Matrix matrix = new Matrix();
                // Shifting the shader by the negative offsets makes it sample the centred square
                // instead of the top-left corner.
                matrix.setTranslate((float) (-x), (float) (-y));
                shader.setLocalMatrix(matrix);
            }
            float radius = ((float) size) / 2.0f;
            Paint borderPaint = new Paint();
            borderPaint.setColor(this.borderColor);
            borderPaint.setAntiAlias(true);
            // The full-radius circle is drawn first, so the image circle inset by borderWidth
            // leaves it showing as a ring.
            canvas.drawCircle(radius, radius, radius, borderPaint);

            Paint paint = new Paint();
            paint.setShader(shader);
            paint.setAntiAlias(true);
            canvas.drawCircle(radius, radius, radius - ((float) this.borderWidth), paint);
            // After this point the caller must use only the returned bitmap, because the source is
            // recycled.
            source.recycle();
            return bitmap;
        } else {
            return null;
        }
    }
}
