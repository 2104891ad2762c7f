package app.camera.preview;

import app.camera.CameraSize;

public class SizeCandidate {
    private static final String TAG4 = SizeCandidate.class.getSimpleName();

    public int rotation;
    public CameraSize size;
    /**
     * Defaults to FitWidthStrategy unless a caller replaces it.
     */
    public PreviewStrategy strategy = new FitWidthStrategy();

    public SizeCandidate(int rotation, CameraSize size) {
        this.rotation = rotation;
        this.size = size;
    }
}
