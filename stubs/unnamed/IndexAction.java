// Stand-in for the app indexing action: the values that describe one viewed page.
package unnamed;

import android.net.Uri;

public class IndexAction {
    final String type;
    final String name;
    final Uri webUrl;
    final Uri appUri;

    private IndexAction(String type, String name, Uri webUrl, Uri appUri) {
        this.type = type;
        this.name = name;
        this.webUrl = webUrl;
        this.appUri = appUri;
    }

    public static IndexAction create(String type, String name, Uri webUrl, Uri appUri) {
        return new IndexAction(type, name, webUrl, appUri);
    }
}
