// Stand-in for the confirm dialog library's button kinds.
package unnamed;

public enum DialogButton {
    POSITIVE,
    NEGATIVE
}
