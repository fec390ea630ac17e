package ru.galnelio.osnova.util.helper;

import java.util.Hashtable;

public final class TypeFaceHelper {

    /**
     * Hashtable locks every call and throws on a null key or value.
     */
    public static final Hashtable typefaceCache = new Hashtable<>(4);

    public static final TypeFaceHelper instance = new TypeFaceHelper();

    private TypeFaceHelper() {

    }

}
