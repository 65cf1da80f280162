package com.qualevik.sdk.face.module;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.face.util.TaskExecutor2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Base of the frame analyzers. Live frames are analysed one at a time on a worker of the SDK pool:
 * a frame that arrives while another waits replaces it, so the analysis never falls behind the
 * camera. Results go to the frame's callback under the analyzer's name.
 */
public abstract class Analyzer implements Module {

    /** Receives the result of a queued analysis. */
    public interface AnalyzerCallback {
        void onAnalysisComplete(String name, Bundle result, YUV yuv);
    }

    /** A frame waiting for analysis. */
    public static class Task {
        public final YUV yuv;
        public final Bundle extras;
        public final AnalyzerCallback callback;

        public Task(YUV yuv, Bundle extras, AnalyzerCallback callback) {
            this.yuv = yuv;
            this.extras = extras;
            this.callback = callback;
        }
    }

    public BlockingQueue<Task> queue;
    public Future<?> worker;

    /** Analyses one frame now; null when there is nothing to report. */
    public abstract Bundle analyze(YUV yuv, Bundle extras);

    public Bundle analyze(YUV yuv) {
        return analyze(yuv, null);
    }

    public Bundle analyze(Bitmap bitmap) {
        return analyze(new YUV(bitmap));
    }

    /** Queues a live frame; the callback gets the result. */
    public void analyze(YUV yuv, Bundle extras, AnalyzerCallback callback) {
        startAnalyzer(yuv, extras, callback);
    }

    public synchronized void startAnalyzer(YUV yuv, Bundle extras, AnalyzerCallback callback) {
        if (queue == null) {
            queue = new LinkedBlockingQueue<>(1);
        }
        Task task = new Task(yuv, extras, callback);
        if (!queue.offer(task)) {
            queue.clear();
            queue.offer(task);
        }
        if (worker == null || worker.isDone()) {
            final BlockingQueue<Task> tasks = queue;
            worker = TaskExecutor2.submitRunnable(() -> {
                Task next;
                while ((next = tasks.poll()) != null) {
                    Bundle result = analyze(next.yuv, next.extras);
                    if (next.callback != null) {
                        next.callback.onAnalysisComplete(getName(), result, next.yuv);
                    }
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Bundle configuration) {
    }

    /** Called once the analyzer has stopped, to free what the analysis holds. */
    public void onAnalysisStopped() {
    }

    @Override
    public synchronized void stop() {
        if (queue != null) {
            queue.clear();
        }
        if (worker != null) {
            worker.cancel(true);
            worker = null;
        }
        onAnalysisStopped();
    }
}
