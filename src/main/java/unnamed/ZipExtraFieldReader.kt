/*
 * Fills caller-owned ObjectRefs with modification, access and creation times from one zip extra
 * field, once per call with that field's header ID and data size. The constructor chosen fixes the
 * mode: kind 0 handles only ID 0x5455 and kind 1 handles only 0x0001, so any other ID is ignored.
 * The caller reads the refs after the calls.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import okio.RealBufferedSource

/**
 * Reads the extended timestamp (0x5455) or NTFS (tag 0x0001) zip extra field into the given refs.
 */
class ZipExtraFieldReader : Function2<Int, Long, Unit> {

    val kind: Int
    val source: RealBufferedSource
    val mtime: Ref.ObjectRef<Any?>
    val atime: Ref.ObjectRef<Any?>
    val ctime: Ref.ObjectRef<Any?>


    /**
     * Only the argument order tells the two constructors apart: source first gives kind 0, mtime
     * first gives kind 1.
     */
    constructor(source: RealBufferedSource, mtime: Ref.ObjectRef<Any?>, atime: Ref.ObjectRef<Any?>, ctime: Ref.ObjectRef<Any?>) {
        this.kind = 0
        this.source = source
        this.mtime = mtime
        this.atime = atime
        this.ctime = ctime
    }

    constructor(mtime: Ref.ObjectRef<Any?>, source: RealBufferedSource, atime: Ref.ObjectRef<Any?>, ctime: Ref.ObjectRef<Any?>) {
        this.kind = 1
        this.mtime = mtime
        this.source = source
        this.atime = atime
        this.ctime = ctime
    }

    override fun invoke(headerID: Int, dataSize: Long) {
        when(kind) {
            0 -> {
                if (headerID == 0x5455) {
                    // The flags byte needs at least one byte, so this check runs before the read.
                    if (dataSize < 1L) throw IOException("bad zip: extended timestamp extra too short")
                    // Starts at 1 for the flags byte, and each set flag adds 4: flags 0x05 needs 9
                    // bytes, so a dataSize of 5 throws.
                    var remainingBytes = 1L

                    val flags = source.readByte().toInt()
                    val mtime = (flags and 0x01) == 0x01
                    if (mtime) remainingBytes += 4L
                    val atime = (flags and 0x02) == 0x02
                    if (atime) remainingBytes += 4L
                    val ctime = (flags and 0x04) == 0x04
                    if (ctime) remainingBytes += 4L

                    if (dataSize < remainingBytes) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }

                    if (mtime) this.mtime.element = source.o()
                    if (atime) this.atime.element = source.o()
                    if (ctime) this.ctime.element = source.o()
                }
            }
            else -> {
                if (headerID == 0x0001) {

                    // A non-null mtime means this tag was already seen, so a repeat is rejected.
                    if (mtime.element != null) throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    // Any size other than exactly 24 throws before anything is read.
                    if (dataSize != 24L) throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")

                    this.mtime.element = source.p()
                    atime.element = source.p()
                    ctime.element = source.p()
                }
            }
        }
    }
}
