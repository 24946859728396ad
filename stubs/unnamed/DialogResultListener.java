// Stand-in for the dialog library's button listener, each call with the dialog's request code.
package unnamed;

public interface DialogResultListener {
    void onNeutralButtonClicked(int requestCode);

    void onNegativeButtonClicked(int requestCode);

    void onPositiveButtonClicked(int requestCode);
}
