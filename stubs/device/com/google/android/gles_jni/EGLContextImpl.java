// Device stand-in: replaces android-all's EGLContextImpl, whose GLImpl needs the device's native
// GL library. Under Robolectric there is no GPU, so a context carries no GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        // Null here, unlike Android's EGLContextImpl, which gives its GL.
        return null;
    }
}
