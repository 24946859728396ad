// Stand-in for the confirm dialog library's builder.
package unnamed;

import android.content.Context;

public class ConfirmDialogBuilder {
    private final Context context;
    CharSequence title, message, positiveText, negativeText;
    int layout, background;
    ActionCallback positiveListener;

    public ConfirmDialogBuilder(Context context) {
        this.context = context;
    }

    public ConfirmDialogBuilder setTitle(int title) {
        return setTitle(context.getString(title));
    }

    public ConfirmDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * wrapInScrollView is ignored here, so the custom layout is never wrapped in a scroll view,
     * which the library does when the flag is true.
     */
    public ConfirmDialogBuilder setLayout(int layout, boolean wrapInScrollView) {
        this.layout = layout;
        return this;
    }

    public ConfirmDialogBuilder setBackground(int colour) {
        this.background = colour;
        return this;
    }

    public ConfirmDialogBuilder setPositiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public ConfirmDialogBuilder setNegativeText(int text) {
        this.negativeText = context.getString(text);
        return this;
    }

    public ConfirmDialogBuilder setPositiveListener(ActionCallback listener) {
        this.positiveListener = listener;
        return this;
    }

    public ConfirmDialog create() {
        return new ConfirmDialog(context, this);
    }
}
