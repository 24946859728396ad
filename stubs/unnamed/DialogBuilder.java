// Stand-in for the dialog library's builder, with the one-letter names its caller uses:
// a(title), b(message), c(positive), d(negative), a(requestCode).
package unnamed;

import android.app.Activity;

public class DialogBuilder {
    final Activity host;
    String title, message, positive, negative;

    private DialogBuilder(Activity host) {
        this.host = host;
    }

    public static DialogBuilder a(Activity context, Activity host) {
        return new DialogBuilder(host);
    }

    public DialogBuilder a(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder b(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder c(String positive) {
        this.positive = positive;
        return this;
    }

    public DialogBuilder d(String negative) {
        this.negative = negative;
        return this;
    }

    public DialogHandle a(int requestCode) {
        return new DialogHandle(this, requestCode);
    }
}
