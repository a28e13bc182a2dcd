package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

/**
 * Static forwarders to JobSupportKt. The $default variants pass mask and obj on unchanged, so the
 * callee decides which omitted arguments get defaults.
 */
public final class JobKt {
    public static final ChildHandle attachChild(Job job) {
        return JobSupportKt.attachChild(job);
    }

    public static ChildHandle attachChild$default(Job job, int mask, Object obj) {
        return JobSupportKt.attachChild$default(job, mask, obj);
    }

    /**
     * Acts on the Job held in the given context, not on a Job passed directly.
     */
    public static final void cancel(CoroutineContext context, CancellationException cancellationException) {
        JobSupportKt.cancel(context, cancellationException);
    }

    public static void cancel$default(CoroutineContext context, CancellationException cancellationException, int mask, Object obj) {
        JobSupportKt.cancel$default(context, cancellationException, mask, obj);
    }

    /**
     * Forwards to cancelChildren rather than cancel, so the call is aimed at the context's child
     * jobs.
     */
    public static final void cancelChildren(CoroutineContext context, CancellationException cancellationException) {
        JobSupportKt.cancelChildren(context, cancellationException);
    }

    public static void cancelChildren$default(CoroutineContext context, CancellationException cancellationException, int mask, Object obj) {
        JobSupportKt.cancelChildren$default(context, cancellationException, mask, obj);
    }

    public static final IncludedMethodBinding invokeOnCompletion(Job job, IncludedMethodBinding includedMethodBinding) {
        return JobSupportKt.invokeOnCompletion(job, includedMethodBinding);
    }

    public static final void cancelJob(Job job) {
        JobSupportKt.cancelJob(job);
    }

    public static final void ensureActive(CoroutineContext context) {
        JobSupportKt.ensureActive(context);
    }

    public static final Job getJob(CoroutineContext context) {
        return JobSupportKt.getJob(context);
    }
}
