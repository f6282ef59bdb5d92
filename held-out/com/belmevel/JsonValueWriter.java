/*
 * Streams Java values as JSON through an Android JsonWriter. writeValue picks a format by runtime
 * type, recurses into arrays, collections and maps, and otherwise hands the object to the shared
 * encoder tables. Object encoders call back into the writer's field methods (a, c), and value
 * encoders call its scalar methods (b, d). The writer itself is the context passed to every
 * encoder.
 */
package com.belmevel;

import android.util.Base64;
import android.util.JsonWriter;

import com.X8.b;
import com.X8.d;
import com.X8.f;
import com.X8.g;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements com.X8.e, g {
    public final boolean active = true;
    public final JsonWriter writer;
    public final HashMap<Class<?>, d> objectEncoders;
    public final HashMap<Class<?>, f> valueEncoders;
    public final MapEntryEncoder defaultEncoder;
    public final boolean ignoreNullValues;

    /**
     * The encoder maps are kept by reference, not copied, so they are shared with whoever built
     * them.
     */
    public JsonValueWriter(BufferedWriter bufferedWriter, HashMap<Class<?>, d> objectEncoders, HashMap<Class<?>, f> valueEncoders, MapEntryEncoder defaultEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(bufferedWriter);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final com.X8.e a(com.X8.c descriptor, Object value) throws IOException {
        return writeField(descriptor.a, value);
    }

    /**
     * With ignoreNullValues set, a null value writes neither the name nor the value, so the field
     * disappears. Without it, the name is written followed by JSON null.
     */
    public final JsonValueWriter writeField(String name, Object value) throws IOException {
        if (ignoreNullValues) {
            if (value != null) {
                checkActive();
                writer.name(name);
                writeValue(value);
            }
            return this;
        }
        checkActive();
        writer.name(name);
        if (value == null) {
            this.writer.nullValue();
            return this;
        }
        writeValue(value);
        return this;
    }

    @Override
    public final com.X8.e c(com.X8.c descriptor, long value) throws IOException {
        String name = descriptor.a;
        checkActive();
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    public final void checkActive() {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * Checks run in a fixed order, and the first match wins. Number comes before arrays, and the
     * encoder maps come before Enum, so a registered encoder overrides an enum's name.
     */
    public final JsonValueWriter writeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        } else if (value.getClass().isArray()) {
            // A byte[] becomes a single Base64 string, not a JSON array of numbers.
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkActive();
                writer.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            // Primitive arrays are written element by element. For example, int[]{1, 2} becomes
            // [1,2], with each int widened to long.
            if (value instanceof int[]) {
                for (int item : (int[]) value) {
                    jsonWriter.value((long) item);
                }
            } else if (value instanceof long[]) {
                for (long item : (long[]) value) {
                    checkActive();
                    writer.value(item);
                }
            } else if (value instanceof double[]) {
                for (double item : (double[]) value) {
                    jsonWriter.value(item);
                }
            } else if (value instanceof boolean[]) {
                for (boolean item : (boolean[]) value) {
                    jsonWriter.value(item);
                }
            } else if (value instanceof Number[]) {
                for (Number number : (Number[]) value) {
                    writeValue(number);
                }
            } else {
                for (Object item : (Object[]) value) {
                    writeValue(item);
                }
            }
            jsonWriter.endArray();
            return this;
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection) value) {
                writeValue(item);
            }
            jsonWriter.endArray();
            return this;
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                Object key = entry.getKey();
                try {
                    writeField((String) key, entry.getValue());
                } catch (ClassCastException exception) {
                    throw new b(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), exception);
                }
            }
            jsonWriter.endObject();
            return this;
        } else {
            // Lookups use the exact runtime class, so a subclass of a registered type finds no
            // encoder here. The object encoder writes its fields between beginObject and
            // endObject.
            d objectEncoder = objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.a(value, this);
                jsonWriter.endObject();
                return this;
            }
            // A value encoder writes a single value with no surrounding object, for example a bare
            // string or boolean.
            f valueEncoder = valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                valueEncoder.a(value, this);
                return this;
            } else if (value instanceof Enum) {
                String name = ((Enum) value).name();
                checkActive();
                writer.value(name);
                return this;
            } else {
                jsonWriter.beginObject();
                // no encoder is registered for this type; the default encoder reports it
                defaultEncoder.a(value, this);
                throw null;
            }
        }
    }

    /**
     * Scalar string callback used by value encoders, for example ValueEncoder kind 0.
     */
    @Override
    public final g b(String value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Scalar boolean callback used by value encoders, for example ValueEncoder kind 1.
     */
    @Override
    public final g d(boolean value) throws IOException {
        checkActive();
        this.writer.value(value);
        return this;
    }
}
