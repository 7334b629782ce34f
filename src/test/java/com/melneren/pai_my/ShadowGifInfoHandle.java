/*
 * Replaces one constructor of the GIF library's handle, the one taking an asset file descriptor
 * and a metadata-only flag, with one that always throws an IOException.
 */
package com.melneren.pai_my;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Test-time stand-in for the native part of android-gif-drawable's decoder (GifInfoHandle opens
 * a resource through Android-only .so files, which cannot run on the JVM). Registered in
 * robolectric.properties. Like the decoder meeting a resource it cannot read, it refuses with an
 * IOException, and GifImageView then shows the resource as a plain image (CustomWindowPop's
 * popup art is PNG, which the real decoder refuses the same way).
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    /**
     * Robolectric runs this in place of the constructor with the same parameters, so no handle is
     * ever made from an asset descriptor.
     */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd, boolean justDecodeMetaData) throws IOException {
        throw new IOException("GIF decoding needs the library's native code, which the JVM cannot load");
    }
}
