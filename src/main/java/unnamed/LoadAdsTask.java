/*
 * Fetches the more-apps list in the background and parses it on the UI thread into three parallel
 * static lists of names, packages and icon URLs. It shows the first six names and starts
 * LoadAdImagesTask for the icons. A null response or unparsable JSON brings a short toast instead.
 */
package unnamed;

import pelvoza.photo.lovelockscreen.Activity_start;

public class LoadAdsTask extends android.os.AsyncTask<java.lang.Void, java.lang.Void, java.lang.Void> {
	private LoadAdsTask(Activity_start activity_start)
	{
		activity = activity_start;
	}

	public LoadAdsTask(Activity_start activity_start, StartIdleRunnable startIdleRunnable)
	{
		this(activity_start);
	}

	@Override
	protected Void doInBackground(Void... args) {
		return fetchAds(args);
	}

	@Override
	protected void onPostExecute(Void result) {
		handleAdsResult(result);
	}

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void fetchAds(Void... arg0) {
		HttpRequester  requester = new HttpRequester ();
		// Sends nativeResult, the fixed value 2 and the package name of
		// Activity_start.currentActivity, keeping the raw response in moreAppsJson for
		// onPostExecute.
		activity.moreAppsJson = requester.requestWithPid(""+activity.nativeResult,2,""+Activity_start.currentActivity.getPackageName());
		return null;
    }

    protected void handleAdsResult(Void result) {
        super.onPostExecute(result);
		if (activity.moreAppsJson != null) {
			// New lists replace the old ones; the same index in all three lists describes one app.
			Activity_start.moreAppNames = new java.util.ArrayList<java.lang.String>();
			Activity_start.moreAppIconUrls = new java.util.ArrayList<java.lang.String>();
			Activity_start.moreAppPackages = new java.util.ArrayList<java.lang.String>();
			try {
				org.json.JSONObject jsonObj = new org.json.JSONObject(activity.moreAppsJson);
				try {
					// A missing data1 or app_list_icon key, or any later error in this block,
					// falls into the inner catch and is dropped without a message.
					org.json.JSONObject data = jsonObj.getJSONObject("data1");
					org.json.JSONArray appList = data.getJSONArray("app_list_icon");
					for (int i = 0; i < appList.length(); i++) {
						org.json.JSONObject app = appList.getJSONObject(i);
						// LoadAdImagesTask downloads the icons from moreAppIconUrls.
						Activity_start.moreAppNames.add(app.getString("app_name"));
						Activity_start.moreAppPackages.add(app.getString("package_name"));
						Activity_start.moreAppIconUrls.add(app.getString("photo_ad_icon_url"));
					}
					if(activity.isNetworkAvailable()) {
						// Names and icons are shown only when the network is up and at least one
						// app was listed. With fewer than six names, get throws and the inner
						// catch drops it, so no icon task starts.
						if(Activity_start.moreAppPackages.size() != 0 ) {
							if (Activity_start.moreAppNames != null) {
								activity.add1Text.setText(Activity_start.moreAppNames.get(0).toString());
								activity.add2Text.setText(Activity_start.moreAppNames.get(1).toString());
								activity.add3Text.setText(Activity_start.moreAppNames.get(2).toString());
								activity.add4Text.setText(Activity_start.moreAppNames.get(3).toString());
								activity.add5Text.setText(Activity_start.moreAppNames.get(4).toString());
								activity.add6Text.setText(Activity_start.moreAppNames.get(5).toString());
							}
							new LoadAdImagesTask(activity).execute();
						}
					}
				} catch (Exception e) {
				}
			} catch (final org.json.JSONException e) {
				// Only a response that is not valid JSON at the top level reaches this toast.
				android.widget.Toast.makeText(activity.getApplicationContext(), "Faild to connect server ! " + e, android.widget.Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		} else {
			android.widget.Toast.makeText(activity.getApplicationContext(), "Connection problem !\nchack your internet connection", android.widget.Toast.LENGTH_SHORT).show();
			android.util.Log.e("ServiceHandler", "Couldn't get any data from the url");
		}		
    }

	final Activity_start activity;
}
