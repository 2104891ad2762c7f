/*
 * Scores preview sizes by how little they must be stretched to reach the desired size and by how
 * close their aspect ratio is to it. The frame always fills desired exactly.
 */
package app.camera.preview;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

/**
 * A strategy that stretches the preview to the desired size.
 */
public class StretchStrategy extends PreviewStrategy {
    private static final String TAG = StretchStrategy.class.getSimpleName();

	@Override
	public float computeScore(Size option, Size desired) {
        if (option.width <= 0 || option.height <= 0) return 0;

        // Each ratio is folded to at least 1, so 1920x1080 against 1280x720 gives 1.5 for both and
        // a score of 1/2.25, about 0.444.
        float sxdiff = invertIfBelowOne(option.width * 1.0f / desired.width);
        float sydiff = invertIfBelowOne(option.height * 1.0f / desired.height);

        // prioritize size before stretching
        float score = 1.0f / sxdiff / sydiff;

        // prioritize aspect ratio similarity
        float ratioDiff = invertIfBelowOne(option.width * 1.0f / option.height
                / (desired.width * 1.0f / desired.height));
        return 1.0f / ratioDiff / ratioDiff / ratioDiff * score;
	}

    @Override
    public Rect getFramingRect(Size option, Size desired) {
        return new Rect(0, 0, desired.width, desired.height);
    }

    /**
     * Maps a ratio below 1 to its reciprocal, so 0.5 becomes 2.
     */
    public static float invertIfBelowOne(float f) {
        return f < 1 ? 1 / f : f;
    }
}
