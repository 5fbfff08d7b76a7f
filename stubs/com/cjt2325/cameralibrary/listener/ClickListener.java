// Stand-in for the CameraView (cjt2325) library: a plain click callback.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
