// Stand-in for the dialog library's button listener: b neutral, c negative, d positive, each with
// the dialog's request code.
package unnamed;

public interface DialogResultListener {
    void b(int requestCode);

    void c(int requestCode);

    void d(int requestCode);
}
