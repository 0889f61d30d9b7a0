/*
 * Declares three int getters for callers that need three values; the nested DefaultValueProvider
 * answers them without any state.
 */
package app.camera3;

public interface ValueProvider {
    int getFirst();

    int getSecond();

    int getThird();
    /**
     * 默认实现，所有值均为1
     */
    final class DefaultValueProvider implements ValueProvider {
        @Override
        public int getFirst() {
            return 1;
        }

        @Override
        public int getSecond() {
            return 1;
        }

        @Override
        public int getThird() {
            return 1;
        }
    }
}
