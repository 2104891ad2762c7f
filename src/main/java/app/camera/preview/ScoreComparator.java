package app.camera.preview;

import app.camera.CameraSize;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    public final PreviewStrategy strategy;
    public final CameraSize target;

    @Override
    public int compare(Object o1, Object o2) {
        CameraSize preview1 = (CameraSize) o1;
        CameraSize preview2 = (CameraSize) o2;
        float score1 = strategy.computeScore(preview1, target);
        float score2 = strategy.computeScore(preview2, target);
        // Arguments are swapped so higher scores sort first. Elements must be CameraSize, and
        // scores are recomputed on every comparison.
        return Float.compare(score2, score1);
    }

    public ScoreComparator(PreviewStrategy strategy, CameraSize target) {
        this.strategy = strategy;
        this.target = target;
    }
}
