package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Raw AsyncTask: objects[0] is the theme file name and objects[1] is the ThemeViewHolder whose
 * spinner is hidden when the task finishes.
 */
class ThemeDownloadTask extends AsyncTask {
    final ThemeGridAdapter adapter;
    ThemeViewHolder holder;

    ThemeDownloadTask(ThemeGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected Object doInBackground(Object[] objects)
    {

        // The holder is kept in a field so onPostExecute, which runs on the UI thread, can reach
        // it.
        holder= (ThemeViewHolder) objects[1];

        return downloadImage(String.valueOf(objects[0]));
    }
    @Override
    protected void onPreExecute() {
        Log.i("Async-Example", "onPreExecute Called");
    }


    private Bitmap downloadImage(String themeFile) {

        String filename = themeFile;
        File file = null;
        try {

            // The trimmed name is appended to the base URL, which the "ThemeUrl" setting may
            // replace. The same name is used for the local file under /lockscreen/.
            URL url = new URL(adapter.context.getSharedPreferences("pref", Context.MODE_PRIVATE)
                    .getString("ThemeUrl", "https://themes.example/Bg/Lockscreen_Bg/") + themeFile.trim());
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.setDoOutput(false);
            c.connect();

            File root = Environment.getExternalStorageDirectory().getAbsoluteFile();
            Log.i("Local filename:", "" + filename);
            File myDir = new File(root + "/lockscreen/");

            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            file = new File(root + "/lockscreen/", themeFile.trim());

            // Check file if created or not
            if (file.createNewFile()) {
                file.createNewFile();
            }

            // FileOutputStream truncates any existing file with this name before writing.
            FileOutputStream fileOutput = new FileOutputStream(file);

            // Getting the input Stream of download url
            InputStream inputStream = c.getInputStream();

            // getContentLength() returns -1 when the server sends no length. Data is read in 1 KB
            // chunks until read returns -1.
            int totalSize = c.getContentLength();
            int downloadedSize = 0;

            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            while ((bufferLength = inputStream.read(buffer)) > 0) {

                fileOutput.write(buffer, 0, bufferLength);
                downloadedSize += bufferLength;
                Log.i("Progress:", "downloadedSize:" + downloadedSize + "totalSize:" + totalSize);
            }

            fileOutput.close();
            // With an unknown length (-1) the sizes never match, and the plain name is kept
            // instead of the path.
            if (downloadedSize == totalSize)
                filename = file.getPath();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the logged path is null and a started file is removed, so the
            // theme still counts as missing. A malformed URL keeps the plain name.
            filename = null;
            if (file != null)
                file.delete();
        }
        Log.i("filepath:", " " + filename);
        return null;
    }


    @Override
    protected void onPostExecute(Object result) {

        super.onPostExecute(result);
        // The refresh runs whether or not the download succeeded. getView checks local files
        // again, so the download icon clears only once the file exists.
        adapter.notifyDataSetChanged();
        holder.loading.setVisibility(View.INVISIBLE);

    }
}
