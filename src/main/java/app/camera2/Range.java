/*
 * Holds a mutable pair of integers that is compared by value, so two ranges with the same min and
 * max are equal and hash alike.
 */
package app.camera2;

public class Range {
    public int min;
    public int max;

    public Range(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This is an exact class check, so a subclass instance never equals a Range.
        if (obj == null || Range.class != obj.getClass()) {
            return false;
        }
        Range r = (Range) obj;
        if (this.min != r.min) {
            return false;
        }
        if (this.max != r.max) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, min 2 and max 5 give 2*31+5 = 67.
        return (min*31) + max;
    }

    @Override
    public String toString() {
        return "{"
                + "min=" + min
                + ", max=" + max
                + '}';
    }
}
