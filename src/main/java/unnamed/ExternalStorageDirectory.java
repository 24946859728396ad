/*
 * Resolves a relative path against the dcim folder at the root of external storage.
 */
package unnamed;

import java.io.File;

public final class ExternalStorageDirectory extends StorageDirectory {

	@Override
	public java.io.File resolveFile(java.lang.String path) {
		return new File(android.os.Environment.getExternalStorageDirectory() + "/dcim/" + path);
	}
}
