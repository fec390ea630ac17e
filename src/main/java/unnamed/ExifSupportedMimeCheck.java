package unnamed;

import coil3.decode.ExifOrientationStrategy;

public final class ExifSupportedMimeCheck implements ExifOrientationStrategy {
    @Override
    public final boolean a(String mimeType) {
        // Only an exact, case-sensitive JPEG, WebP, HEIC or HEIF type returns true. Null or any
        // other type returns false.
        return mimeType != null && (mimeType.equals("image/jpeg") || mimeType.equals("image/webp") || mimeType.equals("image/heic") || mimeType.equals("image/heif"));
    }
}
