/*
 * Resolves a file name against the shared Pictures directory on external storage, for callers of
 * StorageDirectory.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public final class PicturesDirLocator extends StorageDirectory {

    @Override
    public File resolveFile(String fileName) {
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(storageDir, fileName);
    }

}
