/*
 * Keeps a single Gson instance behind one static Jsoner and uses it both to turn JSON text into a
 * given bean class and to turn objects back into JSON text.
 */
package com.drasato.xmzkj.android.beans;

import com.google.gson.Gson;

/**
 * Shared Gson converter between JSON text and beans.
 */
public class Jsoner {

    private static final Jsoner INSTANCE = new Jsoner();

    private final Gson mGson = new Gson();

    private Jsoner() {
    }

    public static Jsoner getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return mGson.fromJson(json, clazz);
    }

    public String toJson(Object object) {
        return mGson.toJson(object);
    }
}
