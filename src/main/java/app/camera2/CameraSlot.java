/*
 * Identifies camera slots: BACK and FRONT carry negative values, and TARGET0 to TARGET5 carry
 * their index 0 to 5.
 */
package app.camera2;

public enum CameraSlot {
    BACK(-1),
    FRONT(-2),
    TARGET0(0),
    TARGET1(1),
    TARGET2(2),
    TARGET3(3),
    TARGET4(4),
    TARGET5(5);

    public int value;
    /**
     * This flag is stored on the constant itself, so every user of that slot sees the same value.
     */
    public boolean selected;

    CameraSlot(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
