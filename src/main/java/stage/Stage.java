/*
 * Callback contract with one method for each of nine numbered steps.
 */
package stage;

/**
 * 九个步骤的回调
 */
public interface Stage {
    void runThird();

    void runEighth();

    void runFourth();

    void runNinth();

    void runFirst();

    void runSecond();

    void runFifth();

    void runSixth();

    void runSeventh();

}
