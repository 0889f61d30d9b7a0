/*
 * Attribute with three behaviours chosen by mode. Mode 0 (bit 16384, horizontal) sets a maximum
 * width through reflection. Mode 1 (bit 512, horizontal) sets left padding. Any other mode (bit 4,
 * vertical) sets a TextView's text size in pixels.
 */
package norvarix;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;

public class WidthLimitAttr extends AutoAttr {
    public final int mode;

    public WidthLimitAttr(int pxValue, int baseWidth, int defaultMask, int mode) {
        super(pxValue, baseWidth, defaultMask);
        this.mode = mode;
    }

    @Override
    public int getFlag() {
        switch (mode) {
            case 0:
                return 16384;
            case 1:
                return 512;
            default:
                return 4;
        }
    }

    @Override
    public boolean isHorizontal() {
        switch (mode) {
            case 0:
            case 1:
                return true;
            case 2:
            default:
                return false;
        }
    }

    @Override
    public void applyValue(View view, int pxVal) {
        switch (mode) {
            case 0: {
                try {
                    // Only a public setMaxWidth(int) is found; views without one stay unchanged,
                    // because the exception is ignored.
                    Method setMaxWidth = view.getClass().getMethod("setMaxWidth", Integer.TYPE);
                    setMaxWidth.invoke(view, pxVal);
                } catch (Exception ignored) {
                }
                break;
            }
            case 1: {
                view.setPadding(pxVal, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                break;
            }
            default: {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // Turns off extra font padding before applying the pixel size; views that are
                    // not TextViews are left untouched in this mode.
                    textView.setIncludeFontPadding(false);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxVal);
                }
                break;
            }
        }
    }
}
