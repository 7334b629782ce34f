/*
 * Hands Gson the 404-checking adapter for each type it asks about, pairing the normal adapter with
 * a JsonElement reader.
 */
package com.melneren.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class ResponseCheckAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper never gets itself back as its own
        // delegate.
        TypeAdapter delegateAdapter = gson.getDelegateAdapter(this, type);
        TypeAdapter jsonElementAdapter = gson.getAdapter(JsonElement.class);

        // nullSafe makes a JSON null read as null without reaching the check.
        return (TypeAdapter<T>) new ResponseCheckAdapter(this, delegateAdapter, jsonElementAdapter).nullSafe();
    }

}
