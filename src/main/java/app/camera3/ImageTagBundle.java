/*
 * Keeps integer tag values in an int array by index, with bit i of mask set once index i is
 * written, or wraps an ImageProxy together with the index its tag map gives for a key. setValue
 * fills entries, getValues reads index 7 through the mask, and reset clears the mask and the
 * stored values.
 */
package app.camera3;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.util.Arrays;
import java.util.Map;

/**
 * 按索引保存标记值；也可由ImageProxy及标记键创建。
 */
public class ImageTagBundle implements TagBundle {

    public final int type;
    public int mask;
    public Object values;

    public ImageTagBundle(int type) {
        this.type = type;
        // Only type 2 allocates the ten-entry array; setValue casts values to int[], so it needs a
        // type 2 instance.
        if (type != 2) {
            mask = 0;
            this.values = null;
            return;
        }
        values = new int[10];
    }

    /**
     * Only type 1 drops its values. Every other type clears values when it is an int[] array.
     */
    public void reset() {
        switch (type) {
            case 1:
                mask = 0;
                this.values = null;
                return;
            default:
                mask = 0;
                if (values instanceof int[]) {
                    Arrays.fill((int[]) values, 0);
                }
                return;
        }
    }

    public ImageTagBundle(ImageProxy imageProxy, String tagBundleKey) {
        this.type = 0;
        ImageInfo imageInfo = imageProxy.getImageInfo();
        if (imageInfo == null) {
            throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
        }
        Map<String, Integer> valuesMap = imageInfo.getTagMap().tags;
        Integer index = valuesMap.get(tagBundleKey);
        if (index == null) {
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }

        // Here mask holds the looked-up index rather than a set of bits, and values holds the
        // image itself.
        this.mask = index;
        this.values = imageProxy;
    }

    /**
     * 返回索引7处的值，未设置时返回65535。
     */
    public int getValues() {
        // Bit 7 is set only by setValue(7, v): for example, setValue(7, 42) adds 0x80 to mask and
        // this returns 42.
        return (mask & 0x80) != 0 ? ((int[]) values)[7]  : 65535 ;
    }

    /**
     * 设置索引处的值，索引越界时不做处理。
     *
     * @param index 要设置的值的索引
     * @param value 要与索引关联的值
     */
    public ImageTagBundle setValue(int index, int value) {
        // Out-of-range indexes such as -1 or 10 return without touching mask or values.
        if (index < 0 || index >= ((int[]) values).length) return this;
        mask |= (1 << index);
        ((int[]) values)[index] = value;
        return this;

    }

}
