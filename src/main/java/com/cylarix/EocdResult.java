/*
 * Pairs the EOCD bytes from EocdFinder with their file offset for CylaRixBlockReader, with value
 * equality over both fields.
 */
package com.cylarix;

import java.nio.ByteBuffer;

/**
 *  EOCD 结果器
 */
public final class EocdResult {

    public final ByteBuffer buffer;
    public final Long offset;

    public EocdResult(ByteBuffer buffer, Long offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    public final boolean equals(Object obj) {
        EocdResult that;
        if (this == obj) {
            return true;
        }
        // ByteBuffer equality and hashing use only the remaining bytes, so moving the buffer's
        // position changes both equals and hashCode.
        if (obj == null || EocdResult.class != obj.getClass() ||
                !this.buffer.equals((that = (EocdResult) obj).buffer) ||
                    !this.offset.equals(that.offset)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.offset.hashCode() + ((this.buffer.hashCode() + 31) * 31);
    }

    public final String toString() {
        return "first = " + this.buffer + " , second = " + this.offset;
    }

}
