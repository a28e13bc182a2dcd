/*
 * Static Java entry points that pass straight through to the kotlinx.coroutines builders async,
 * launch, runBlocking and withContext. Each plain method hands its arguments on unchanged, and
 * each $default partner swaps in EmptyCoroutineContext and CoroutineStart.DEFAULT for the
 * arguments its mask marks as left out before making the same call. No state is kept.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Static forwarders to kotlinx.coroutines.BuildersKt. In each $default variant, mask marks
 * which optional arguments the caller left out (bit 0 the context, bit 1 the start); those get
 * the library's defaults, since its own $default methods are hidden from Java.
 */
public final class CoroutineBuildersKt {
    public static final <T> Deferred<T> async(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuildersKt.async(coroutineScope, context, coroutineStart, block);
    }

    /**
     * Example: mask 3 gives EmptyCoroutineContext and CoroutineStart.DEFAULT, while mask 2 keeps
     * the given context and uses only the default start. The obj argument is ignored.
     */
    public static Deferred async$default(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart coroutineStart, Function2 block, int mask, Object obj) {
        return BuildersKt.async(coroutineScope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : coroutineStart, block);
    }

    public static final Job launch(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt.launch(coroutineScope, context, coroutineStart, block);
    }

    /**
     * Same mask handling as async$default. Only the returned Job is available, not a result value.
     */
    public static Job launch$default(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart coroutineStart, Function2 block, int mask, Object obj) {
        return BuildersKt.launch(coroutineScope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : coroutineStart, block);
    }

    /**
     * Blocks the calling thread until the block completes, unlike the other builders here.
     */
    public static final <T> T runBlocking(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    /**
     * Only bit 0 is checked because runBlocking takes no start argument. The Object return type
     * reflects the erased T of the generic form.
     */
    public static Object runBlocking$default(CoroutineContext context, Function2 block, int mask, Object obj) throws InterruptedException {
        return BuildersKt.runBlocking((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
    }

    /**
     * Java callers supply the continuation themselves, as for any Kotlin suspend function. The
     * returned Object is either the block's result or Kotlin's suspension marker, so callers must
     * handle both.
     */
    public static final <T> Object withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
