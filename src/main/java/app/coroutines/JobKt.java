/*
 * Static Java forwarders to kotlinx.coroutines.JobKt helpers that create, cancel and inspect jobs
 * through a coroutine context, plus one direct call on a Job. No state is kept, and each method
 * makes one library call.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * Static forwarders to kotlinx.coroutines.JobKt. In the $default variants, bit 0 of mask marks
 * the optional argument as left out; it then gets the library's default, null, since the
 * library's own $default methods are hidden from Java.
 */
public final class JobKt {
    /**
     * Creates a new CompletableJob whose parent is job, so cancelling job also cancels the new
     * one.
     */
    public static final CompletableJob attachChild(Job job) {
        return kotlinx.coroutines.JobKt.Job(job);
    }

    public static CompletableJob attachChild$default(Job job, int mask, Object obj) {
        // With bit 0 set, the parent is null and the new job has no parent.
        return kotlinx.coroutines.JobKt.Job((mask & 1) != 0 ? null : job);
    }

    /**
     * Cancels the Job held in context, if there is one. A null exception lets the library create
     * its default CancellationException.
     */
    public static final void cancel(CoroutineContext context, CancellationException cancellationException) {
        kotlinx.coroutines.JobKt.cancel(context, cancellationException);
    }

    public static void cancel$default(CoroutineContext context, CancellationException cancellationException, int mask, Object obj) {
        kotlinx.coroutines.JobKt.cancel(context, (mask & 1) != 0 ? null : cancellationException);
    }

    /**
     * Cancels only the children of the context's Job; the Job itself stays active.
     */
    public static final void cancelChildren(CoroutineContext context, CancellationException cancellationException) {
        kotlinx.coroutines.JobKt.cancelChildren(context, cancellationException);
    }

    public static void cancelChildren$default(CoroutineContext context, CancellationException cancellationException, int mask, Object obj) {
        kotlinx.coroutines.JobKt.cancelChildren(context, (mask & 1) != 0 ? null : cancellationException);
    }

    public static final DisposableHandle invokeOnCompletion(Job job, DisposableHandle includedMethodBinding) {
        // Despite its name, this forwards to disposeOnCompletion, so includedMethodBinding is
        // disposed when job completes. The returned handle removes that registration.
        return kotlinx.coroutines.JobKt.disposeOnCompletion(job, includedMethodBinding);
    }

    public static final void cancelJob(Job job) {
        // The cast selects the cancel(CancellationException) overload for the null argument, which
        // again means the default cause.
        job.cancel((CancellationException) null);
    }

    public static final void ensureActive(CoroutineContext context) {
        // Throws CancellationException if the context's Job is no longer active.
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    public static final Job getJob(CoroutineContext context) {
        // Throws IllegalStateException when the context holds no Job.
        return kotlinx.coroutines.JobKt.getJob(context);
    }
}
