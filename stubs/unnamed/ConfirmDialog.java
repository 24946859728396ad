// Stand-in for the confirm dialog library's dialog: a title, a message, an optional custom view and
// up to two buttons; a button runs its callback, then dismisses the dialog.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain vertical stack of unthemed TextViews stands in for the library's styled dialog, and each
 * button runs its callback and then always dismisses.
 */
public class ConfirmDialog extends Dialog {
    private View contentView;
    private final TextView positive;
    private final TextView negative;

    ConfirmDialog(Context context, ConfirmDialogBuilder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.background != 0)
            root.setBackgroundResource(builder.background);
        addText(root, builder.title);
        addText(root, builder.message);
        if (builder.layout != 0) {
            contentView = getLayoutInflater().inflate(builder.layout, root, false);
            root.addView(contentView);
        }
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        negative = addButton(buttons, builder.negativeText, DialogButton.NEGATIVE, null);
        positive = addButton(buttons, builder.positiveText, DialogButton.POSITIVE, builder.positiveListener);
        setContentView(root);
    }

    public View getContentView() {
        return contentView;
    }

    public View getActionButton(DialogButton button) {
        return button == DialogButton.POSITIVE ? positive : negative;
    }

    private void addText(LinearLayout root, CharSequence text) {
        if (text != null) {
            TextView view = new TextView(getContext());
            view.setText(text);
            root.addView(view);
        }
    }

    private TextView addButton(LinearLayout row, CharSequence text, final DialogButton kind,
                               final ActionCallback callback) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setPadding(24, 24, 24, 24);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback != null)
                    callback.onAction(ConfirmDialog.this, kind);
                dismiss();
            }
        });
        row.addView(button);
        return button;
    }
}
