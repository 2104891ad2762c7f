package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared helpers for label text and list row inflation.
 */
public class MessageBuilder {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
