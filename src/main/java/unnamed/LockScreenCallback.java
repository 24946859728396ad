/*
 * Three possible outcomes of an unlock attempt, each reported to the implementing callback.
 */
package unnamed;

public interface LockScreenCallback {
    void onUnlockSuccess();
    void onUnlockDismiss();
    void onUnlockCancel();
}
