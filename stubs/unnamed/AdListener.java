// Stand-in for the ad network's ad listener (no ad network is reachable here).
package unnamed;

public interface AdListener {
    void onAdClicked(Ad ad);

    void onAdFailedToLoad(Ad ad, AdError error);

    void onAdLoaded(Ad ad);
}
