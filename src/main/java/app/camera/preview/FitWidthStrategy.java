/*
 * Scores and frames preview sizes by scaling each one to fit inside the desired size and centring
 * it within desired, which leaves uncovered bands.
 */
package app.camera.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

/**
 * A crop-to-fill strategy that prioritizes filling the frame with minimum cropping.
 */
public class FitWidthStrategy extends PreviewStrategy {
	public static final String TAG = "u";

	@Override
	public float computeScore(Size option, Size desired) {
        if (option.width <= 0 || option.height <= 0) {
            return 0;
        }

        Size scaled = option.scaleFit(desired);
        float scaleFactor = 1.0f * scaled.width / option.width;

        if (scaleFactor > 1) {
            scaleFactor = (float) Math.pow(1.0f / scaleFactor, 1.1);
        }

        // Both ratios are at least 1 for a fitting size, and their product is cubed. An exact
        // match scores 1, while 640x480 into 1280x720 (fitted to 960x720) scores about 0.27.
        float sxdiff = desired.width * 1.0f / scaled.width;
        float sydiff = desired.height * 1.0f / scaled.height;

        // prioritize size before cropping
        float score = 1.0f / (sxdiff * sydiff) / (sxdiff * sydiff) / (sxdiff * sydiff) * scaleFactor;
        return score;
    }

    @Override
    public Rect getFramingRect(Size option, Size desired) {
        Size scaled = option.scaleFit(desired);
        Log.i(TAG, "Preview: " + option + "; Scaled: " + scaled + "; Want: " + desired);
        // The offsets go negative here: 960x720 inside 1280x720 gives dx -160 and
        // Rect(160,0,1120,720).
        int dx = (scaled.width - desired.width) / 2;
        int dy = (scaled.height - desired.height) / 2;
        return new Rect(-dx, -dy, scaled.width - dx, scaled.height - dy);
    }
}
