/*
 * Accepts every partial decode: returning true tells ImageDecoder to keep the incomplete image
 * instead of throwing the DecodeException.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class PartialImageAcceptListener implements ImageDecoder.OnPartialImageListener {
    @Override // android.graphics.ImageDecoder.OnPartialImageListener
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return true;
    }
}
