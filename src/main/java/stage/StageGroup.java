/*
 * Composite Stage that forwards each step call to every stage in its list, in list order, so
 * several listeners can be driven as one. With an empty list every call does nothing.
 */
package stage;

import java.util.ArrayList;
import java.util.List;

public class StageGroup implements Stage {
    /**
     * Public and mutable, so callers add or remove stages directly; changing it while a step is
     * being forwarded makes the for-each loop throw ConcurrentModificationException.
     */
    public List<Stage> stages = new ArrayList<>();

    @Override
    public void runThird() {
        for (Stage stage : stages) {
            stage.runThird();
        }
    }

    @Override
    public void runEighth() {
        for (Stage stage : stages) {
            stage.runEighth();
        }
    }

    @Override
    public void runFourth() {
        for (Stage stage : stages) {
            stage.runFourth();
        }
    }

    @Override
    public void runNinth() {
        for (Stage stage : stages) {
            stage.runNinth();
        }
    }

    @Override
    public void runFirst() {
        for (Stage stage : stages) {
            stage.runFirst();
        }
    }

    @Override
    public void runSecond() {
        for (Stage stage : stages) {
            stage.runSecond();
        }
    }

    @Override
    public void runFifth() {
        for (Stage stage : stages) {
            stage.runFifth();
        }
    }

    @Override
    public void runSixth() {
        for (Stage stage : stages) {
            stage.runSixth();
        }
    }

    @Override
    public void runSeventh() {
        for (Stage stage : stages) {
            stage.runSeventh();
        }
    }
}
