/*
 * Downloads the icons listed in Activity_start.moreAppIconUrls and shows the first six in
 * add1Image to add6Image. URLs are built on the UI thread, fetched and decoded in the background
 * into moreAppBitmaps, and applied to the views afterwards.
 */
package unnamed;

import android.graphics.Bitmap;

import pelvoza.photo.lovelockscreen.Activity_start;

import java.io.IOException;

public class LoadAdImagesTask extends android.os.AsyncTask<java.lang.Void, java.lang.Void, java.lang.Void> {
	LoadAdImagesTask(Activity_start activity_start)
	{
		activity = activity_start;
	}

	@Override
	protected Void doInBackground(Void... args) {
		return downloadAdImages(args);
	}

	@Override
	protected void onPostExecute(Void result) {
		applyAdImages(result);
	}

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
	    // Builds the URLs on the UI thread before downloading; urls has one slot per listed app. A
	    // malformed entry stops the loop and leaves later slots null, and those are not fetched.
	    try {
		    for(int i=0;i<Activity_start.moreAppIconUrls.size();i++) {
		    	urls[i] = new java.net.URL(Activity_start.moreAppIconUrls.get(i).toString());
		    }
	    } catch (java.net.MalformedURLException e) {
		    e.printStackTrace();
	    }
    }

	protected Void downloadAdImages(Void... arg0) {
		// Allocates one bitmap slot per listed URL, replacing any earlier array.
		activity.moreAppBitmaps = new Bitmap[Activity_start.moreAppIconUrls.size()];
	    try {
			for(int i=0;i<Activity_start.moreAppIconUrls.size();i++) {
				if (urls[i] != null)
					try (java.io.InputStream in = urls[i].openConnection().getInputStream()) {
						activity.moreAppBitmaps[i] = android.graphics.BitmapFactory.decodeStream(in);
					}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	    return null;
	}

	protected void applyAdImages(Void result)
	{
		super.onPostExecute(result);
		// Needs at least six slots, or the indexing throws. A null slot leaves its view showing no
		// image.
		activity.add1Image.setImageBitmap(activity.moreAppBitmaps[0]);
		activity.add2Image.setImageBitmap(activity.moreAppBitmaps[1]);
		activity.add3Image.setImageBitmap(activity.moreAppBitmaps[2]);
		activity.add4Image.setImageBitmap(activity.moreAppBitmaps[3]);
		activity.add5Image.setImageBitmap(activity.moreAppBitmaps[4]);
		activity.add6Image.setImageBitmap(activity.moreAppBitmaps[5]);
    }

	final Activity_start activity;
	/**
	 * Sized when the task is constructed, so the URL list must be filled before that.
	 */
	java.net.URL urls[] = new java.net.URL[Activity_start.moreAppIconUrls.size()];
}
