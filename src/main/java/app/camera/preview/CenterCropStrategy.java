/*
 * Scores and frames preview sizes by scaling each one to cover the desired size and centring it,
 * so the parts of the scaled size that reach beyond desired are cropped.
 */
package app.camera.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

/**
 * A crop-to-fill strategy that scales the preview to cover the desired size.
 */
public class CenterCropStrategy extends PreviewStrategy {
	public static final String TAG = "s";
	
	@Override
	public float computeScore(Size option, Size desired) {
        if (option.width <= 0 || option.height <= 0) return 0;

        Size scaled = option.scaleCrop(desired);
        float scaleFactor = 1.0f * scaled.width / option.width;

        // penalize if preview is going to be scaled up
        if (scaleFactor > 1) {
            // Upscaling is penalized: a factor of 2 becomes 0.5^1.1, about 0.467, while a
            // downscaling factor is kept as is.
            scaleFactor = (float) Math.pow(1.0f / scaleFactor, 1.1);
        }

        // Both ratios are at least 1 for a covering size, so an exact match gives the top score of
        // 0.25.
        float sxdiff = scaled.width * 1.0f / desired.width;
        float sydiff = scaled.height * 1.0f / desired.height;

        // prioritize size before cropping
        float score = 1.0f / (sxdiff + sydiff) / (sxdiff + sydiff) * scaleFactor;
        return score;
	}

    @Override
    public Rect getFramingRect(Size option, Size desired) {
        Size scaled = option.scaleCrop(desired);
        Log.i(TAG, "Preview: " + option + "; Scaled: " + scaled + "; Want: " + desired);
        // Example: a scaled size of 1280x960 for a desired 1280x720 gives dy 120 and
        // Rect(0,-120,1280,840).
        int dx = (scaled.width - desired.width) / 2;
        int dy = (scaled.height - desired.height) / 2;
        return new Rect(-dx, -dy, scaled.width - dx, scaled.height - dy);
    }
}
