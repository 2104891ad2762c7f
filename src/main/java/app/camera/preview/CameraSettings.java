/*
 * Mutable holder of camera options with defaults: cameraIndex -1, shutter sound on,
 * FocusMode.AUTO, and all other flags off.
 */
package app.camera.preview;

import com.journeyapps.barcodescanner.camera.CameraSettings.FocusMode;

/**
 * Camera settings.
 */
public class CameraSettings {
    /**
     * Desired camera id
     */
    public int cameraIndex = -1;

    public boolean autoFocus = false;

    public boolean meteringEnabled = false;

    public boolean flashOn = false;

    public boolean shutterSound = true;

    public boolean stabilization = false;

    public boolean faceDetection = false;

    public FocusMode focusMode = FocusMode.AUTO;
}
