/*
 * Single-method callback that receives an int index.
 */
package app.wheel.gesture;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
