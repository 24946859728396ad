/*
 * Reads the integer meta-data "amazon_market" from the app's manifest entry, and only the value 1
 * yields true.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MarketUtils {
	/***
	 * 
	 * @param ctx
	 * @return true if the "amazon_market" meta-data of this build is 1
	 */
	public static boolean isAmazonMarket(Context ctx) {
		int amazonMarket = 0;
		try {
			ApplicationInfo ai = ctx
					.getPackageManager().getApplicationInfo(
							ctx.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			amazonMarket = bundle.getInt("amazon_market");
			// Negative values and any lookup failure, such as absent meta-data, become 0, so both
			// 2 and -1 give false.
			if (amazonMarket < 0) {
				amazonMarket = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			amazonMarket = 0;
		}
		return amazonMarket == 1 ? true : false;
	}
}
