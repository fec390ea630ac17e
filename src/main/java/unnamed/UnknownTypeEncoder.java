/*
 * ObjectEncoder that never encodes: every call throws an EncodingException naming the canonical
 * class of the value, whatever kind holds.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class UnknownTypeEncoder implements ObjectEncoder {
    public final int kind;


    public UnknownTypeEncoder(int kind) {
        this.kind = kind;
    }


    @Override
    public final void encode(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                // p0 must be non-null because its class is read for the message; getCanonicalName
                // returns null for anonymous and local classes, which then shows as "null" in the
                // text.
                throw new EncodingException("Couldn't find encoder for type " + p0.getClass().getCanonicalName());
            default:
                throw new EncodingException("Couldn't find encoder for type " + p0.getClass().getCanonicalName());
        }
    }
}
