/*
 * Represents a byte string whose bytes are spread over several backing arrays, using directory to
 * map a logical offset to a segment and to a position inside that segment's array. Whole-content
 * operations (digest, hashCode, r) walk every segment in order, taking each segment's length as
 * the difference between consecutive cumulative counts. Ranged operations (rangeEquals, p, write,
 * l) start at the segment found by SegmentLookup.segmentIndex and move one segment per loop pass,
 * cutting each chunk at the requested limit. Other conversions first flatten to a plain ByteString
 * through toByteString.
 */
package app.bytes

import app.util.MiscUtils
import app.util.SegmentLookup
import java.security.MessageDigest

/**
 * An immutable byte string composed of segmented byte arrays.
 *
 * The first half of [directory] is the cumulative byte count of each segment: segment `s` covers
 * the offsets from `directory[s - 1]` (0 for the first segment) up to `directory[s]`. The last
 * element of the first half is the total byte count.
 *
 * The second half of [directory] is the offset of each segment within its backing byte array:
 * segment `s` starts at `directory[segments.size + s]`.
 */
internal class SegmentedByteString constructor(
    @Transient internal val segments: Array<ByteArray>,
    @Transient internal val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

    /**
     * Like j and q below, this builds a flattened copy through r on every call.
     */
    override fun e(): String = toByteString().e()

    override operator fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            // Bytes are compared only after the sizes match, and rangeEquals walks this string's
            // segments, so other may be any ByteString.
            other is ByteString && other.size == size && rangeEquals(0, other, 0, size) -> true
            else -> false
        }
    }

    override fun digest(algorithm: String): ByteString {
        val messageDigest = MessageDigest.getInstance(algorithm)
        var pos = 0
        for (s in segments.indices) {
            // Segment s starts at directory[segments.size + s] in its array, and its length is
            // directory[s] minus pos, the previous cumulative count; for segment sizes 3 and 5,
            // directory starts [3, 8], giving lengths 3 and 8 - 3 = 5.
            val segmentPos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            messageDigest.update(segments[s], segmentPos, nextSegmentOffset - pos)
            pos = nextSegmentOffset
        }
        return ByteString(messageDigest.digest())
    }

    override fun hashCode(): Int {
        // The hash is cached in b once it has been computed.
        var result = b
        if (result != 0) return result

        // Starts at 1 and folds in each byte in logical order as 31 * result + byte.
        result = 1
        var pos = 0
        for (s in segments.indices) {
            val segmentPos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            // upperBound is the exclusive end in the backing array: the segment's start plus its
            // length, nextSegmentOffset - pos.
            val upperBound = segmentPos + nextSegmentOffset - pos
            var i = segmentPos
            while (i < upperBound) {
                result = 31 * result + segment[i]
                i++
            }
            pos = nextSegmentOffset
        }

        b = result
        return result
    }

    override val size: Int
        get() = directory[segments.size - 1]

    override fun j(): String = toByteString().j()

    override fun k(): ByteArray = r()

    override fun l(pos: Int): Byte {
        // Checks pos with a count of 1 against the total size before the segment lookup.
        MiscUtils.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = SegmentLookup.segmentIndex(this, pos)
        // The logical offset minus the segment's start gives the index within the segment, and
        // adding segmentPos maps it into the backing array; with directory [3, 8, 0, 10] and pos
        // 4, segment 1 starts at 3, so the byte is segments[1][4 - 3 + 10] = segments[1][11].
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        var otherOffset = otherOffset
        // An out-of-range request returns false rather than throwing; the bounds on the other side
        // are left to other.p.
        if (offset < 0 || offset > size - byteCount) return false

        val limit = offset + byteCount
        var s = SegmentLookup.segmentIndex(this, offset)
        var pos = offset
        while (pos < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            // commonLength is the part of the range inside segment s: the smaller of limit and the
            // segment's end, minus pos. With segment 0 covering 0 until 3, offset 1 and byteCount
            // 4, the first pass compares 2 bytes and the second the remaining 2.
            val commonLength = minOf(limit, segmentSize + segmentOffset) - pos
            if (!other.p(
                    otherOffset, segments[s], segmentPos + (pos - segmentOffset), commonLength
                )
            ) {
                return false
            }
            otherOffset += commonLength
            pos += commonLength
            // After the first pass, pos sits on a segment boundary, so each later pass starts at
            // the beginning of its segment.
            s++
        }
        return true
    }

    override fun p(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        var otherOffset = otherOffset
        // Both ranges are checked up front, so the loop never has to test other's bounds.
        if (offset < 0 || offset > size - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }

        val limit = offset + byteCount
        var s = SegmentLookup.segmentIndex(this, offset)
        var pos = offset
        while (pos < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            val commonLength = minOf(limit, segmentSize + segmentOffset) - pos
            if (!MiscUtils.arrayRangeEquals(
                    segments[s], segmentPos + (pos - segmentOffset), other, otherOffset, commonLength
                )
            ) {
                return false
            }
            otherOffset += commonLength
            pos += commonLength
            s++
        }
        return true
    }

    override fun q(): ByteString = toByteString().q()

    override fun r(): ByteArray {
        val result = ByteArray(size)
        var resultPos = 0
        for (s in segments.indices) {
            val segmentOffset = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            val segmentSize = nextSegmentOffset - resultPos
            // copyInto takes an exclusive end; resultPos also serves as the previous cumulative
            // count.
            segments[s].copyInto(result, resultPos, segmentOffset, segmentOffset + segmentSize)
            resultPos += segmentSize
        }
        return result
    }

    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        var offset = offset
        val limit = offset + byteCount
        var s = SegmentLookup.segmentIndex(this, offset)
        while (offset < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            val commonLength = minOf(limit, segmentSize + segmentOffset) - offset
            val start = segmentPos + (offset - segmentOffset)
            val end = start + commonLength

            // The new Segment gets the backing array itself as data, with pos and limit marking
            // just this chunk, flagged shared and not owner.
            val segment = Segment(
                data = segments[s],
                pos = start,
                limit = end,
                shared = true,
                owner = false
            )

            // An empty buffer gets the segment as a circular list of one that links to itself;
            // otherwise it is pushed onto head.prev.
            if (buffer.head == null) {
                segment.prev = segment
                segment.next = segment
                buffer.head = segment
            } else {
                buffer.head!!.prev!!.push(segment)
            }
            offset += commonLength
            s++
        }

        // The size grows by the whole byteCount once, after all the chunks are linked.
        buffer.size += byteCount.toLong()
    }

    override fun toString(): String = toByteString().toString()

    /** Returns a byte string equal to this byte string.  */
    fun toByteString() = ByteString(r())
}
