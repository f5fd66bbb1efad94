// Stand-in for QRCodeReaderView's com.dlazaro66.qrcodereaderview.QRCodeReaderView. There is no
// camera here: it keeps its settings, draws nothing, and never reports a decoded code to its listener.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library view, which previews the camera and reports each decoded code, this stub
 * draws nothing and never calls its listener.
 */
public class QRCodeReaderView extends View {
    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean decodingEnabled = true;
    private long autofocusIntervalMs;
    private boolean torchEnabled;
    private boolean backCamera = true;
    private boolean cameraRunning;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        this.decodingEnabled = enabled;
    }

    public void setAutofocusInterval(long intervalMs) {
        this.autofocusIntervalMs = intervalMs;
    }

    public void setTorchEnabled(boolean enabled) {
        this.torchEnabled = enabled;
    }

    public void startCamera() {
        cameraRunning = true;
    }

    public void stopCamera() {
        cameraRunning = false;
    }

    /** No camera, nothing to focus. */
    public void forceAutoFocus() {
    }

    public void setBackCamera() {
        backCamera = true;
    }
}
