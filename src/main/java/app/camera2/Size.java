/*
 * Holds a mutable width and height that are compared by value, so two equal sizes always produce
 * the same hash.
 */
package app.camera2;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This requires the exact Size class, so subclasses never compare equal.
        if (obj == null || Size.class != obj.getClass()) {
            return false;
        }
        Size s = (Size) obj;
        if (this.width != s.width) {
            return false;
        }
        if (this.height != s.height) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, 640 by 480 gives 640*31+480 = 20320.
        return (width*31) + height;
    }

    @Override
    public String toString() {
        return "{"
                + "width=" + width
                + ", height=" + height
                + '}';
    }
}
