/*
 * Writes a single scalar through the g context, with the kind choosing the type. Kind 0 casts to
 * String and calls b. Every other kind casts to Boolean and calls d, so a wrong value type fails
 * with ClassCastException.
 */
package com.belmevel;

import com.X8.f;
import com.X8.g;

import java.io.IOException;

public final class ValueEncoder implements f {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                ((g) context).b((String) value);
                return;
            default:
                ((g) context).d(((Boolean) value).booleanValue());
                return;
        }
    }
}
