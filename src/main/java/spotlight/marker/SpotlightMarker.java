/*
 * Empty marker type for spotlight targets; SpotlightCircle casts it to ViewTarget.
 */
package spotlight.marker;

public interface SpotlightMarker { }
