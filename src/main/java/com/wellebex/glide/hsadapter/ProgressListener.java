package com.wellebex.glide.hsadapter;

/**
 * this interaface is for download progress
 */

public interface ProgressListener {
    /**
     * Receives a whole percentage, called only when the value changes.
     */
    void onProgress2(int progress);
}
