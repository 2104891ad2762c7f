/*
 * Wraps exactly one preview surface, either a texture or a holder. Each constructor rejects null
 * and leaves the other field null.
 */
package app.camera.preview;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * Holds a surfaceTexture or surfaceHolder used as a preview target.
 */
public class PreviewTarget {
    public SurfaceTexture surfaceTexture;
    public SurfaceHolder surfaceHolder;

    /**
     * The fields are public and mutable, so the rule that only one is set holds only at
     * construction.
     */
    public PreviewTarget(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            throw new IllegalArgumentException("surfaceTexture may not be null");
        }

        this.surfaceTexture = surfaceTexture;
    }

    public PreviewTarget(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalArgumentException("surfaceHolder may not be null");
        }
        this.surfaceHolder = surfaceHolder;
    }
}
