// Stand-in for the ad network's banner sizes.
package unnamed;

public enum BannerSize {
    BANNER_HEIGHT_50(50);

    final int heightDp;

    BannerSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
