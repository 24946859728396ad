// Stand-in for the dialog library's cancel listener: e with the dialog's request code.
package unnamed;

public interface DialogDismissListener {
    void e(int requestCode);
}
