// Stand-in for the play services API client builder used for app indexing.
package unnamed;

import android.content.Context;

public class ApiClientBuilder {
    public ApiClientBuilder(Context context) {
    }

    public ApiClientBuilder addApi(Object api) {
        return this;
    }

    public ApiClient build() {
        return new ApiClient();
    }
}
