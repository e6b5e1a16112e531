/*
 * Reads and writes String values for Gson: a JSON null becomes an empty string on read, while a
 * Java null is still written as JSON null, so the round trip is not symmetric.
 */
package com.wellebex.common.utils.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 字符防空adapter
 */
public class StringNullAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readString(reader);

    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeString(writer,(String)value);
    }

    public String readString(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed before returning, or the reader would still sit on
            // it when the next value is read.
            reader.nextNull();
            return "";
        }
        // nextString also accepts a number token and returns its text, so 42 reads as "42".
        return reader.nextString();
    }

    public void writeString(JsonWriter writer, String value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }

}
