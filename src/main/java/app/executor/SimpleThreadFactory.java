/*
 * Thread factory that sets no name or priority and does not start the thread; it only wraps the
 * runnable in a plain Thread.
 */
package app.executor;

import java.lang.Thread;

import java.util.concurrent.ThreadFactory;

public final class SimpleThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
