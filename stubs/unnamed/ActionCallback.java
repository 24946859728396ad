// Stand-in for the confirm dialog library's button callback.
package unnamed;

public interface ActionCallback {
    void onAction(ConfirmDialog dialog, DialogButton button);
}
