// Stand-in for the dialog library's builder: title, message, the two button texts and the request
// code that the host's callbacks receive.
package unnamed;

import android.app.Activity;

public class DialogBuilder {
    final Activity host;
    String title, message, positive, negative;

    private DialogBuilder(Activity host) {
        this.host = host;
    }

    public static DialogBuilder createBuilder(Activity context, Activity host) {
        return new DialogBuilder(host);
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveButtonText(String positive) {
        this.positive = positive;
        return this;
    }

    public DialogBuilder setNegativeButtonText(String negative) {
        this.negative = negative;
        return this;
    }

    public DialogHandle create(int requestCode) {
        return new DialogHandle(this, requestCode);
    }
}
