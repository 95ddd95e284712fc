/*
 * Part of the Kalle replacement: one request or download run on the background executor. Its callbacks
 * are posted to the main thread and dropped once it is cancelled (Kalle.cancel(tag) or Canceller.cancel()).
 */
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Work implements Canceller, Runnable {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "Kalle");
        thread.setDaemon(true);
        return thread;
    });
    private static final List<Work> WORKS = new ArrayList<>();

    private final Object mTag;
    private volatile boolean isCanceled;

    protected Work(Object tag) {
        mTag = tag;
    }

    /**
     * 登记并在后台执行 run()。
     */
    public Canceller start() {
        synchronized (WORKS) {
            WORKS.add(this);
        }
        EXECUTOR.execute(this);
        return this;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    /**
     * 在主线程执行；取消后不再执行。
     */
    protected void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isCanceled) runnable.run();
        });
    }

    /**
     * 最后一个回调：执行后注销。
     */
    protected void end(Runnable onEnd) {
        post(() -> {
            remove(this);
            onEnd.run();
        });
    }

    /**
     * 取消时在主线程回调（onCancel、onEnd）。
     */
    protected abstract void onCanceled();

    @Override
    public void cancel() {
        synchronized (WORKS) {
            if (isCanceled || !WORKS.contains(this)) return;
            isCanceled = true;
        }
        remove(this);
        new Handler(Looper.getMainLooper()).post(this::onCanceled);
    }

    static void cancel(Object tag) {
        List<Work> works;
        synchronized (WORKS) {
            works = new ArrayList<>(WORKS);
        }
        for (Work work : works) {
            if (tag.equals(work.mTag)) work.cancel();
        }
    }

    private static void remove(Work work) {
        synchronized (WORKS) {
            WORKS.remove(work);
        }
    }
}
