/*
 * Callback interface whose single method takes a Frame to process.
 */
package frames;

public interface FrameHandler {
    void handle(Frame frame);
}
