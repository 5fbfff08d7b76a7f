// Stand-in for the CameraView (cjt2325) library: photo/video results (the stand-in view delivers generated ones).
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
