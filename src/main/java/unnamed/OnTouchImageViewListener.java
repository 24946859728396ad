package unnamed;

/**
 * Told by TouchImageView's gesture classes each time the image moves or zooms.
 */
public interface OnTouchImageViewListener {
    void onMove();
}
