package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Static forwarders to BuildersKt and BlockingBuildersKt. In each $default variant, mask marks
 * which optional arguments the caller left out. mask and obj are passed on unchanged, so the
 * callee picks the defaults.
 */
public final class CoroutineBuildersKt {
    public static final <T> Deferred<T> async(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuildersKt.async(coroutineScope, context, coroutineStart, block);
    }

    public static Deferred async$default(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart coroutineStart, Function2 block, int mask, Object obj) {
        return BuildersKt.async$default(coroutineScope, context, coroutineStart, block, mask, obj);
    }

    public static final Job launch(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt.launch(coroutineScope, context, coroutineStart, block);
    }

    public static Job launch$default(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart coroutineStart, Function2 block, int mask, Object obj) {
        return BuildersKt.launch$default(coroutineScope, context, coroutineStart, block, mask, obj);
    }

    /**
     * Forwards to BlockingBuildersKt, unlike the other builders here, which forward to BuildersKt.
     */
    public static final <T> T runBlocking(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BlockingBuildersKt.runBlocking(context, block);
    }

    public static Object runBlocking$default(CoroutineContext context, Function2 block, int mask, Object obj) {
        return BlockingBuildersKt.runBlocking$default(context, block, mask, obj);
    }

    /**
     * Takes the caller's Continuation, so the result is typed Object rather than T and must be
     * handled in that suspend calling convention.
     */
    public static final <T> Object withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
