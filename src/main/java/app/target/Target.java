package app.target;

/**
 * Something a loaded result is delivered to.
 */
public interface Target {
}
