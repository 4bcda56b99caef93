/*
 * Copies the first 512 KiB of videos near the current page into app-cache files, one download at a
 * time on a single background thread. Callers register a URL per page position; resumePreload
 * starts those within two pages ahead, and pausePreload or removePreloadTask raise the cancel flag
 * that the download loop checks before each read.
 */
package cn.com.elrotor.mobile.video.util.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads ahead the head of the next videos into the cache folder while the pager rests: resumePreload
 * starts the tasks of the pages up to PRELOAD_LENGTH past the position in the scroll direction,
 * pausePreload stops every running task.
 */
public class PreloadManager {
    private static final int PRELOAD_LENGTH = 2;
    private static final int PRELOAD_BYTES = 512 * 1024;
    private static PreloadManager instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private final File dir;

    private PreloadManager(Context app) {
        dir = new File(app.getCacheDir(), "video-preload");
    }

    /**
     * Only the application context's cache path is kept, so passing an Activity here does not hold
     * on to that Activity.
     */
    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) instance = new PreloadManager(context.getApplicationContext());
        return instance;
    }

    public void addPreloadTask(String url, int position) {
        // A second call for the same position replaces the earlier task in the map; a null URL is
        // ignored.
        if (url != null) tasks.put(position, new Task(url));
    }

    public void removePreloadTask(int position) {
        Task task = tasks.remove(position);
        if (task != null) task.cancelled = true;
    }

    public void resumePreload(int position, boolean isReverseScroll) {
        for (Map.Entry<Integer, Task> e : tasks.entrySet()) {
            // At position 5 going forward, keys 6 and 7 start but 5 and 8 do not; going back, keys
            // 4 and 3 start instead.
            int ahead = isReverseScroll ? position - e.getKey() : e.getKey() - position;
            if (ahead > 0 && ahead <= PRELOAD_LENGTH) e.getValue().start();
        }
    }

    public void pausePreload(int position, boolean isReverseScroll) {
        for (Task task : tasks.values()) task.cancelled = true;
    }

    private class Task implements Runnable {
        final File file;
        final String url;
        volatile boolean cancelled, running;

        Task(String url) {
            this.url = url;
            file = new File(dir, Integer.toHexString(url.hashCode()));
        }

        void start() {
            cancelled = false;
            // A file already at the limit is skipped. A partial file from a cancelled run is below
            // the limit, so it is fetched again from byte zero, since FileOutputStream truncates
            // it.
            if (!running && file.length() < PRELOAD_BYTES) {
                running = true;
                executor.execute(this);
            }
        }

        @Override
        public void run() {
            dir.mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int total = 0, n;
                // The limit is tested before each read, so a finished file can run up to 8191
                // bytes past 512 KiB.
                while (!cancelled && total < PRELOAD_BYTES && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    total += n;
                }
            } catch (IOException e) {
                file.delete();
            }
            running = false;
        }
    }
}
