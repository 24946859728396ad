package unnamed;

// State of an action
public enum TouchMode {
    /**
     * TouchListener moves the image only in NONE, DRAG and FLING.
     */
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
};
