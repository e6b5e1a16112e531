/*
 * Callback that receives image load progress as an int percent.
 */
package com.wellebex.gmubase.Interface;

public interface IHsImgProgressListener {
    void onProgress(int percent);
}
