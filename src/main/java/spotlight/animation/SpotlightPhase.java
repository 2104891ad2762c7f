/*
 * Chooses whether SpotlightDrawable grows the current segment or shrinks it.
 */
package spotlight.animation;

public enum SpotlightPhase {

  Disappear,

  Appear
}
