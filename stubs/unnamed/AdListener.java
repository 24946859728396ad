// Stand-in for the ad network's ad listener (no ad network is reachable here).
package unnamed;

public interface AdListener {
    void onAdClicked(AdView ad);

    void onAdFailedToLoad(AdView ad, AdError error);

    void onAdLoaded(AdView ad);
}
