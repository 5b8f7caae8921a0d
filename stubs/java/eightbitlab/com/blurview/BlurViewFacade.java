// Stand-in for BlurView (com.github.Dimezis:BlurView): not served by the Maven registry here; only the members this app calls.
package eightbitlab.com.blurview;

/**
 * What BlurView.setupWith returns, for chained settings.
 */
public interface BlurViewFacade {
    /**
     * Radius of the blur in pixels of the scaled-down snapshot.
     */
    BlurViewFacade setBlurRadius(float radius);
}
