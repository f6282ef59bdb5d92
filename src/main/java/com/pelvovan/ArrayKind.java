/*
 * Describes a pooled array kind: type 0 means byte arrays with 1-byte elements, and any other type
 * means int arrays with 4-byte elements, each with its own pool name.
 */
package com.pelvovan;

public final class ArrayKind {
    public final int type;

    public ArrayKind(int type) {
        this.type = type;
    }

    /**
     * Returns the element count, not bytes, and an array of the other kind throws
     * ClassCastException.
     */
    public final int sizeOf(Object array) {
        int size;
        switch (this.type) {
            case 0:
                size = ((byte[]) array).length;
                break;
            default:
                size = ((int[]) array).length;
                break;
        }
        return size;
    }

    public final int getElementSize() {
        switch (this.type) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }

    public final String getName() {
        switch (this.type) {
            case 0:
                return "ByteArrayPool";
            default:
                return "IntegerArrayPool";
        }
    }
}
