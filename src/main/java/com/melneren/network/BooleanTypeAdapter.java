/*
 * Gson adapter that reads booleans leniently from JSON booleans, numbers, strings or null. It
 * writes them back as plain JSON booleans or null.
 */
package com.melneren.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    public Boolean readBoolean( JsonReader in ) throws IOException {
        JsonToken peek = in.peek();
        Boolean result;

        switch ( peek ) {
            case BOOLEAN:
                result = in.nextBoolean();
                break;
            case NULL:
                in.nextNull();
                result = null;
                break;
            // Any nonzero integer is true: 0 gives false, while 1 and 2 give true.
            case NUMBER:
                result = ( in.nextInt() != 0 );
                break;
            case STRING:
                // parseBoolean ignores case, so "TRUE" gives true, while any other text such as
                // "yes" or "1" gives false.
                result = Boolean.parseBoolean( in.nextString() );
                break;
            // Arrays, objects and any other token types throw here.
            default:
                throw new IllegalStateException( "Expected BOOLEAN or NUMBER but was " + peek );
        }

        return result;
    }

    public void writeBoolean( JsonWriter out, Boolean value ) throws IOException {
        // A null value is written as JSON null, so a nullable Boolean round-trips.
        if ( value == null ) {
            out.nullValue();
        } else {
            out.value( value.booleanValue() );
        }
    }

    @Override
    public Boolean read( JsonReader in ) throws IOException {
        return readBoolean( in );
    }

    @Override
    public void write( JsonWriter out, Boolean value ) throws IOException {
        writeBoolean( out, value );
    }
}
