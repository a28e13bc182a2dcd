/*
 * execute runs onPreExecute on the calling thread and doInBackground on a shared cached pool. It
 * then posts the result to the main looper for onPostExecute. executeWithKey posts the whole of
 * execute to the main thread after the key's delay, so onPreExecute then runs on the main thread
 * as well.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a worker thread and the hooks on the main thread, in the order
 * onPreExecute, doInBackground, onPostExecute. A Key delays the start.
 */
public abstract class BackgroundTask<Params, Progress, Result> {

    /**
     * One pool for all tasks; a cached pool grows as needed and reuses idle threads.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Key {
        long getDelayMillis();
    }

    public static final class Delay implements Key {
        private final long millis;

        private Delay(long millis) {
            this.millis = millis;
        }

        public static Delay millis(long millis) {
            return new Delay(millis);
        }

        @Override
        public long getDelayMillis() {
            return millis;
        }
    }

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void execute(Params... params) {
        onPreExecute();
        EXECUTOR.execute(() -> {
            Result result = doInBackground(params);
            // If doInBackground throws, the worker run ends there and onPostExecute is never
            // posted.
            MAIN.post(() -> onPostExecute(result));
        });
    }

    @SafeVarargs
    public final void executeWithKey(Key key, Params... params) {
        MAIN.postDelayed(() -> execute(params), key.getDelayMillis());
    }
}
