package app.camera.preview;

import com.journeyapps.barcodescanner.Size;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    public final PreviewStrategy strategy;
    public final Size target;

    @Override
    public int compare(Object o1, Object o2) {
        Size preview1 = (Size) o1;
        Size preview2 = (Size) o2;
        float score1 = strategy.computeScore(preview1, target);
        float score2 = strategy.computeScore(preview2, target);
        // Arguments are swapped so higher scores sort first. Elements must be Size, and
        // scores are recomputed on every comparison.
        return Float.compare(score2, score1);
    }

    public ScoreComparator(PreviewStrategy strategy, Size target) {
        this.strategy = strategy;
        this.target = target;
    }
}
