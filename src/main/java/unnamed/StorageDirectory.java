/*
 * Base type that maps a path string to a File; subclasses choose the root.
 */
package unnamed;

public abstract class StorageDirectory {
    StorageDirectory() {
	}

	public abstract java.io.File resolveFile(java.lang.String path);
}
