/*
 * Combines a rotation and an orientation in degrees. When facing.isSelected() holds, their sum is
 * negated modulo 360: orientation 90 plus rotation 90 gives 180.
 */
package app.rotation;

import app.camera2.CameraSlot;

public class RotationCalculator {
    public static int computeRotation(CameraSlot facing, int rotation, int orientation) {
        if (facing.isSelected()) {
            rotation = (orientation + rotation) % 360;
            return (360 - rotation) % 360;
        } else {
            return (orientation - rotation + 360) % 360;
        }
    }
}
