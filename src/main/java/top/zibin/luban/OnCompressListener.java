package top.zibin.luban;

import java.io.File;

/** Told, on the main thread, when one image's compression starts and how it ended. */
public interface OnCompressListener {
    void onStart();

    /**
     * Receives the compressed image's file; onError comes in its place when compression fails.
     */
    void onSuccess(File file);

    void onError(Throwable e);
}
