/*
 * Main-thread runnable from AudioCountTask that sets the row's size text to the already formatted
 * string and its count text to the number.
 */
package app.selection;

public class AudioUiUpdate implements Runnable {
    public final AudioCountTask task;
    public final String name;
    public final int count;

    public AudioUiUpdate(AudioCountTask task, String name, int count) {
        this.task = task;
        this.name = name;
        this.count = count;
    }

    @Override
    public void run() {
        task.owner.holder.size.setText(name);
        task.owner.holder.count.setText(String.valueOf(count));
    }
}
