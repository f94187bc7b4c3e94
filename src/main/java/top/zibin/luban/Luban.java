/*
 * Compresses the loaded images one at a time on a single shared background thread and reports each
 * image on the main thread. Builder collects paths and options; launch posts onStart for each path
 * and queues a compress job for it. compress hands back the source file when the filter refuses it
 * or it is small enough. Otherwise it writes a new .jpg into the target directory, or the cache
 * directory, through Engine. Results come back through onSuccess, and any exception or
 * OutOfMemoryError through onError.
 */
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses images off the main thread with the Engine and reports each result on the main
 * thread: images the filter refuses or that are no bigger than the ignoreBy size (in KB) are
 * handed back as they are.
 */
public class Luban {

    /**
     * One thread is shared by every Builder, so jobs from all launch calls run one after another
     * in the order they were queued. Being a daemon, it does not keep the process alive.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "luban");
        t.setDaemon(true);
        return t;
    });

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        /**
         * In KB: the default of 100 means files up to 102400 bytes are returned as they are.
         */
        private int leastCompressSize = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Images of at most this many KB are not compressed. */
        public Builder ignoreBy(int size) {
            leastCompressSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded image in turn, reporting start, then success or error, for each. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (String path : paths) {
                // Posted through the main Handler, so onStart also runs on the main thread.
                if (listener != null) main.post(listener::onStart);
                WORKER.execute(() -> {
                    try {
                        File result = compress(path);
                        if (listener != null) main.post(() -> listener.onSuccess(result));
                    } catch (Exception | OutOfMemoryError e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                });
            }
        }

        private File compress(String path) throws Exception {
            File source = new File(path);
            // Example with ignoreBy 100: a 150000-byte file is compressed, while a 102400-byte
            // file is returned unchanged. A path with no file has length 0, so it is returned as
            // it is.
            if ((predicate != null && !predicate.apply(path)) || source.length() <= leastCompressSize * 1024L) {
                return source;
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            // A directory that is missing and cannot be created ends this image's job with an
            // IOException, which launch reports through onError.
            if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("no directory " + dir);
            // The name combines the current milliseconds and a random number from 0 to 999, so
            // images compressed in the same millisecond still get distinct names unless the random
            // numbers match.
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            // The provider opens a new FileInputStream from the path on each open call. Engine's
            // result file is what launch reports.
            return new Engine(new InputStreamProvider() {
                @Override
                public InputStream open() throws FileNotFoundException {
                    return new FileInputStream(path);
                }

                @Override
                public String getPath() {
                    return path;
                }
            }, target, false).compress();
        }
    }
}
