// Stand-in for the dialog library's cancel listener, called with the dialog's request code.
package unnamed;

public interface DialogDismissListener {
    void onCancelled(int requestCode);
}
