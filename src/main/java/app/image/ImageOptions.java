/*
 * Holds an image position, an enabled flag and a listener. The flag and the listener can only be
 * set and the position can only be read. The Listener interface declares no methods.
 */
package app.image;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class ImageOptions {
    private int position;
    private boolean enabled;

    /** Not used */
    private SparseBooleanArray flags = new SparseBooleanArray();
    /** Not used */
    private SparseArray<Float> scales = new SparseArray<>();

    private Listener listener;

    public int getPosition() {
        return position;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface Listener {
    }
}
