/*
 * Pairs a rotation with a size. Each instance gets its own FitWidthStrategy by default, which can
 * be replaced through the public field.
 */
package app.camera.preview;

import com.journeyapps.barcodescanner.Size;

public class SizeCandidate {
    private static final String TAG = SizeCandidate.class.getSimpleName();

    public int rotation;
    public Size size;
    public PreviewStrategy strategy = new FitWidthStrategy();

    public SizeCandidate(int rotation, Size size) {
        this.rotation = rotation;
        this.size = size;
    }
}
