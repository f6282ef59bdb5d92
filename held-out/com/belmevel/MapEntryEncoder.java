/*
 * Provides an object encoder whose behaviour is picked by an integer kind. Kind 1 writes a
 * Map.Entry as two fields; kind 0 and any other kind report that no encoder exists.
 * EncoderRegistry uses kind 0 as its fallback encoder.
 */
package com.belmevel;

import com.X8.b;
import com.X8.d;
import com.X8.e;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements d {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                throw new b("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) value;
                e encoderContext = (e) context;
                Object key = entry.getKey();
                encoderContext.a(com.a9.e.g, key);
                encoderContext.a(com.a9.e.h, entry.getValue());
                return;
            default:
                throw new b("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
