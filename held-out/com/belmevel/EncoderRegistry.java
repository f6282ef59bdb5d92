/*
 * Holds the encoder tables and null flag that a JSON writer is built from. Value encoders write
 * one bare value and object encoders write fields inside an object. Each registration removes the
 * class from the other map, so the latest one wins. String, Boolean and Date start as value
 * encoders.
 */
package com.belmevel;

import com.X8.d;
import com.X8.f;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements com.Y8.a {
    public static final MapEntryEncoder DEFAULT_ENCODER = new MapEntryEncoder(0);
    public static final com.Z8.c DATE_ENCODER = new com.Z8.c();
    public static final ValueEncoder BOOLEAN_ENCODER = new ValueEncoder(1);
    public static final ValueEncoder STRING_ENCODER = new ValueEncoder(0);
    public final HashMap<Class<?>, f> valueEncoders = new HashMap<>();
    public final HashMap<Class<?>, d> objectEncoders = new HashMap<>();
    public final MapEntryEncoder defaultEncoder = DEFAULT_ENCODER;
    public boolean ignoreNullValues = false;

    public EncoderRegistry() {
        valueEncoders.put(String.class, STRING_ENCODER);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, DATE_ENCODER);
        objectEncoders.remove(Date.class);
    }

    /**
     * Registers an object encoder for exactly this class and drops any value encoder for it. It
     * returns the registry so calls can be chained.
     */
    @Override
    public final com.Y8.a a(Class cls, d encoder) {
        objectEncoders.put(cls, encoder);
        valueEncoders.remove(cls);
        return this;
    }
}
