// Stand-in for the Google Mobile Ads SDK's VideoController (not served here); no video ever plays.
package c.d.b.a.a;

public final class j {
}
