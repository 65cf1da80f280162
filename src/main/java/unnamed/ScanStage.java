package unnamed;

/**
 * Represents a stage of scanning.
 */
public enum ScanStage {
    /**
     * Declaration order fixes ordinal(); reordering changes ordinals and compareTo results.
     */
    ORIGINAL,
    SUCCESSFUL_SCAN,
    DEWARPED,
    DEBUG_DETECTION,
    DEBUG_OCR_INPUT,
    DEBUG_DEWARPED,
    DEBUG_MARKED_DEWARPED,
    ;
}
