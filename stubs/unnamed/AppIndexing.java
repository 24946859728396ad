// Stand-in for the app indexing service: start and end are accepted and nothing is reported.
package unnamed;

public class AppIndexing {
    public static final Object API = new Object();
    public static final AppIndexing INDEX_API = new AppIndexing();

    public void start(ApiClient client, IndexAction action) {
    }

    public void end(ApiClient client, IndexAction action) {
    }
}
