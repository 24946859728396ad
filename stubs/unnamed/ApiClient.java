// Stand-in for the play services API client used for app indexing (a sign-in-like service).
package unnamed;

public class ApiClient {
    boolean connected;

    ApiClient() {
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }
}
