/*
 * Wraps a string whose toString() returns it directly, including null.
 */
package app.net;

/**
 * tag
 */
public class Tag {
    public String value;

    public Tag(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
