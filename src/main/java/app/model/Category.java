package app.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the selection screen's category list.
 */
public class Category {
    public String name;
    public Drawable icon;

    /**
     * Both values are stored as given, with no null checks.
     */
    public Category(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }
}
