package nearby.connection.internal;

/**
 * Carries the task source that a call's result ends.
 */
public final class ResultHolder<T> {

    public final c.d.b.a.l.h<Void> taskSource;

    /**
     * Each request builds a new holder around its own run's source.
     */
    public ResultHolder(c.d.b.a.l.h<Void> taskSource) {
        this.taskSource = taskSource;
    }
}
