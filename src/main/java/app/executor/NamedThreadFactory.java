/*
 * Thread factory that wraps each task in a TaskRunner tied to this factory, runs it on a
 * RunnableThread and names the thread glide-<name>-thread-<n>.
 */
package app.executor;

import app.tasks.TaskRunner;

import threads.RunnableThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final UncaughtThrowableStrategy loggingStrategy;
    public final SimpleThreadFactory parent;
    /**
     * Starts at 0 and is read-then-incremented atomically, so concurrent calls get distinct
     * numbers: with name "source" the first two threads are glide-source-thread-0 and
     * glide-source-thread-1.
     */
    public final AtomicInteger threadCount = new AtomicInteger();
    public final String name;
    public final boolean increasePriority;

    public NamedThreadFactory(SimpleThreadFactory parent, String name, boolean increasePriority) {
        this.loggingStrategy = UncaughtThrowableStrategy.LOG;
        this.parent = parent;
        this.name = name;
        this.increasePriority = increasePriority;
    }

    @Override
    public final Thread newThread(Runnable runnable) {

        // Passing this lets TaskRunner reach the factory's fields.
        runnable = new TaskRunner(this, runnable, 7);

        Thread result = new RunnableThread(runnable);

        StringBuilder sb = new StringBuilder("glide-" + name + "-thread-");
        result.setName(sb.append(threadCount.getAndIncrement()).toString());
        return result;
    }
}
