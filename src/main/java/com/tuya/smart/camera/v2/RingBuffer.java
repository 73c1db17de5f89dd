/*
 * A fixed-capacity circular byte buffer whose contents run from readPos for size bytes, wrapping
 * past the array end back to index 0. write copies data in at the derived write position,
 * splitting it into chunks at the array end, and advanceWrite grows size. When the buffer is full,
 * advanceWrite pushes readPos forward so the newest bytes overwrite the oldest. read copies out up
 * to the destination's length in at most two pieces (tail of the array, then its start) and
 * consumes what it returned.
 */
package com.tuya.smart.camera.v2;

import java.util.Objects;

public final class RingBuffer {
    public final byte[] buffer;
    public int readPos;
    public int size;

    public RingBuffer(int capacity) {
        this.buffer = new byte[capacity];
    }

    public final int getFreeSpace() {
        return this.buffer.length - this.size;
    }

    /**
     * The write position is derived, not stored: with capacity 8, readPos 6 and size 3 it is
     * (6+3)%8 = 1.
     */
    public final int getWritePosition() {
        return (this.readPos + this.size) % this.buffer.length;
    }

    public final void write(byte... value) {
        Objects.requireNonNull(value);
        int length = value.length;
        Objects.requireNonNull(value);
        // The fast path is taken when the data ends at or before the array end, so a single copy
        // is enough.
        boolean fits = getWritePosition() + length <= this.buffer.length;
        if (fits) {
            System.arraycopy(value, 0, this.buffer, getWritePosition(), length);
            advanceWrite(length);
            return;
        }
        int written = 0;
        int length2 = length;
        // Each pass fills up to the array end, then advanceWrite wraps the position to 0. For
        // example, with capacity 8 and write position 7, writing 3 bytes copies 1 byte at 7 and
        // then 2 bytes at 0.
        do {
            int position = getWritePosition();
            int count = Math.min(length2, this.buffer.length - position);
            System.arraycopy(value, written, this.buffer, position, count);
            advanceWrite(count);
            length2 -= count;
            written += count;
        } while (length2 > 0);
    }

    // When the buffer overflows, the oldest bytes are dropped by moving the read position.
    public final void advanceWrite(int advanceBy) {
        // With capacity 8, size 7 and advanceBy 3, newSize is 10. size is capped at 8 and readPos
        // moves forward by the overflow of 2.
        int newSize = this.size + advanceBy;
        int overflow;
        if (newSize > this.buffer.length) {
            this.size = this.buffer.length;
            overflow = newSize - this.buffer.length;
        } else {
            this.size = newSize;
            overflow = 0;
        }
        this.readPos = (this.readPos + overflow) % this.buffer.length;
    }

    public final int read(byte[] dest) {
        int maxLength = dest.length;
        Objects.requireNonNull(dest);
        int readCount = 0;
        if (this.size != 0) {
            int length = Math.min(maxLength, this.size);
            int writePosition = getWritePosition();
            // firstCount is the contiguous run from readPos, capped by the stored size and the
            // requested length.
            int firstCount = this.buffer.length - this.readPos;
            if (firstCount > this.size) {
                firstCount = this.size;
            }
            if (firstCount >= length) {
                firstCount = length;
            }
            System.arraycopy(this.buffer, this.readPos, dest, 0, firstCount);
            int remaining = length - firstCount;
            if (remaining == 0) {
                readCount = firstCount;
            } else {
                // copy the part that did not fit before the end of the buffer
                int source = writePosition > this.readPos ? this.size : 0;
                int secondCount = this.buffer.length - firstCount;
                if (secondCount >= remaining) {
                    secondCount = remaining;
                }
                System.arraycopy(this.buffer, source, dest, firstCount, secondCount);
                readCount = length - (remaining - secondCount);
            }
        }
        // This consumes the returned bytes. With capacity 8, readPos 6, size 4 and a 3-byte dest,
        // 2 bytes come from 6..7 and 1 from 0, so readPos becomes 1 and size becomes 1.
        int remainder = this.size - (readCount > this.size ? this.size : readCount);
        this.readPos = (this.readPos + (this.size - remainder)) % this.buffer.length;
        this.size = remainder;
        return readCount;
    }

    public final int getSize() {
        return this.size;
    }
}
