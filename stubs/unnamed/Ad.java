// Stand-in for the ad network's ad type, the one its listeners receive and compare with ==.
package unnamed;

public interface Ad {
}
