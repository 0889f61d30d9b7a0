/*
 * Routes the nine step callbacks into one method, passing each step's number, so a subclass
 * handles every step in a single place.
 */
package stage;

public abstract class StageAdapter implements Stage {
    /**
     * Receives 1 for runFirst through 9 for runNinth, matching each method's ordinal name.
     */
    public abstract void dispatchStep(int currentStage);

    @Override
    public void runThird() {
        dispatchStep(3);
    }

    @Override
    public void runEighth() {
        dispatchStep(8);
    }

    @Override
    public void runFourth() {
        dispatchStep(4);
    }

    @Override
    public void runNinth() {
        dispatchStep(9);
    }

    @Override
    public void runFirst() {
        dispatchStep(1);
    }

    @Override
    public void runSecond() {
        dispatchStep(2);
    }

    @Override
    public void runFifth() {
        dispatchStep(5);
    }

    @Override
    public void runSixth() {
        dispatchStep(6);
    }

    @Override
    public void runSeventh() {
        dispatchStep(7);
    }
}
