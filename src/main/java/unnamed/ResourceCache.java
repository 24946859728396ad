/*
 * Holds three package-visible static slots: a stream, a JSON object and text.
 */
package unnamed;

import java.io.InputStream;

import org.json.JSONObject;

public class ResourceCache {
	static InputStream is = null;
	static JSONObject jObj = null;
	static String json = "";
	
}
