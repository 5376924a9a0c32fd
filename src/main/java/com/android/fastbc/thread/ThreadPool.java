/*
 * Process-wide executor singleton sized from the CPU count, created through the holder class on
 * the first get().
 */
package com.android.fastbc.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
    private ThreadPoolExecutor executor;
    private ThreadPool(){
        int processors = Runtime.getRuntime().availableProcessors();
        // With 4 processors there are 5 core threads and a maximum of 9. Because the queue is
        // unbounded, tasks wait once 5 threads are busy, and the pool does not grow past the core
        // size.
        executor = new ThreadPoolExecutor(processors + 1, processors * 2 + 1,
                1, TimeUnit.SECONDS, new LinkedBlockingQueue<>()
        );
    }
    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    public static class Self{
        private static final ThreadPool INSTANCE = new ThreadPool();

        private Self(){}
    }
    public static ThreadPool get(){
        return Self.INSTANCE;
    }
}
