package app.camera.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

import java.util.Collections;
import java.util.List;

/**
 * A preview size strategy is responsible for choosing among possible preview sizes.
 */
public abstract class PreviewStrategy {
	public static final String TAG = "x";

	/**
	 Computes preference score for given combination of preview and viewfinder sizes.
	 */
	public abstract float computeScore(Size option, Size desired);

	/**
	 * Returns a rect within desired that the preview should be drawn into,
	 * with the borders of desired beyond the rect to be cropped.
	 */
	public abstract Rect getFramingRect(Size option, Size desired);

	/**
	 Finds best combination preview and viewfinder sizes based on computeScore function
	 of given strategy. List of preview sizes must not be empty.
	 */
	public Size choosePreviewSize(List<Size> previews, Size desired) {
	    // Sorts the caller's list in place, best first. With a null desired size the list keeps
	    // its order and its first entry is returned.
	    if (desired != null) Collections.sort(previews, new ScoreComparator(this, desired));
		Log.i(TAG, "Viewfinder size: " + desired);
		Log.i(TAG, "Preview in order of preference: " + previews);
	    // An empty list throws IndexOutOfBoundsException here.
	    return previews.get(0);
	}
}
