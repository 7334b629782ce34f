/*
 * Makes Gson throw on server replies whose code is 404. It first reads each value into a
 * JsonElement tree and inspects it, then lets the normal adapter build the object from that same
 * tree. On a match it raises IllegalArgumentException carrying the reply's message text, so the
 * caller gets an exception instead of a model.
 */
package com.melneren.network.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class ResponseCheckAdapter extends TypeAdapter<Object> {
    final ResponseCheckAdapterFactory factory;
    /**
     * delegateAdapter is the adapter Gson would use without this factory, and jsonElementAdapter
     * parses any JSON into a tree.
     */
    final TypeAdapter delegateAdapter;
    final TypeAdapter jsonElementAdapter;

    ResponseCheckAdapter(ResponseCheckAdapterFactory factory, TypeAdapter delegateAdapter, TypeAdapter jsonElementAdapter) {
        this.factory = factory;
        this.delegateAdapter = delegateAdapter;
        this.jsonElementAdapter = jsonElementAdapter;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Buffering the whole value as a tree lets the check read code before the delegate
        // consumes the stream.
        JsonElement jsonElement = (JsonElement) jsonElementAdapter.read(in);
        if (jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // A string "404" matches too; a code that is not a number or text is no error code.
            if(jsonObject.has("code") && jsonObject.get("code").isJsonPrimitive()) {   //匹配是否含有code字段
                if("404".equals(jsonObject.get("code").getAsString())){   //code为404时抛出服务端返回的错误信息
                    throw new IllegalArgumentException(jsonObject.get("message").getAsString());
                }
            }
        }

        // Non-object values, and objects without a 404 code, are converted unchanged by the
        // delegate.
        return delegateAdapter.fromJsonTree(jsonElement);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Writing passes straight through, so the check only applies when reading.
        delegateAdapter.write(out, value);
    }
}
