// Stand-in for the ad network's load error.
package unnamed;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
