/*
 * Runs each helper against real Kotlin, kotlinx coroutine, Lottie and Play services types under
 * Robolectric. Expected values are built from plain lambdas and library calls. The coroutine test
 * starts work on GlobalScope and blocks until it finishes, so no test leaves work running.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.value.Keyframe;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.MapsInitializer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import app.coroutines.CoroutineBuildersKt;
import app.coroutines.JobKt;
import app.lottie.model.RectangleShape;
import app.maps.MapsSetup;
import cb.h_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequenceScope;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library copies (cb, app.coroutines, app.lottie, app.maps) doing their work through the real libraries. */
@RunWith(RobolectricTestRunner.class)
public class AppLibraryCopiesTest {

    @Test
    public void sequenceHelpersBuildAndTransformKotlinSequences() {
        // The seed is 1, and the step lambda returns n + 1 while n is below 5 and null after that,
        // so the expected run is 1 through 5.
        Sequence upToFive = h_2.e(1, n -> (Integer) n < 5 ? (Integer) n + 1 : null);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), h_2.o(upToFive));
        // Keeping only the even values of 1 to 5 leaves 2 and 4; the next line expects each value
        // times ten.
        assertEquals(Arrays.asList(2, 4), h_2.o(h_2.k(upToFive, n -> (Integer) n % 2 == 0)));
        assertEquals(Arrays.asList(10, 20, 30, 40, 50), h_2.p(h_2.l(upToFive, n -> (Integer) n * 10)));
        // The lambda returns null for even values, and the expected list holds only the odd values
        // 1, 3 and 5.
        assertEquals(Arrays.asList(1, 3, 5), h_2.o(h_2.m(upToFive, n -> (Integer) n % 2 == 1 ? n : null)));
        assertEquals(1, h_2.i(upToFive));
        // No value of 1 to 5 exceeds 9, so a null is expected here rather than an exception.
        assertNull(h_2.j(h_2.k(upToFive, n -> (Integer) n > 9)));
        assertEquals(5, count(h_2.f(upToFive)));
        // The source iterator holds a null between 1 and 3, and the expected list leaves it out.
        assertEquals(Arrays.asList(1, 3), h_2.o(h_2.h(h_2.c(Arrays.asList(1, null, 3).iterator()))));

        // A suspending block that yields one string through SequenceScope.yield and passes the
        // continuation on; it is used below both as a sequence and as a bare iterator.
        Function2 yieldOne = (scope, continuation) -> ((SequenceScope) scope).yield("bloom", (kotlin.coroutines.Continuation) continuation);
        assertEquals(Collections.singletonList("bloom"), h_2.o(h_2.b(yieldOne)));
        Iterator iterator = h_2.a(yieldOne);
        assertEquals("bloom", iterator.next());
        // The block returns after its single yield, so the iterator is expected to be exhausted.
        assertFalse(iterator.hasNext());
    }

    @Test
    public void coroutineForwardersRunBlocksAndManageJobs() throws Exception {
        // The trailing 3 and null follow Kotlin's default-argument convention: a mask that marks
        // the context and start as defaulted, and an unused marker, so only the block is supplied.
        Deferred<?> deferred = CoroutineBuildersKt.async$default(GlobalScope.INSTANCE, null, null,
                (Function2) (scope, continuation) -> "grind", 3, null);
        // await suspends inside the blocking scope, so this line returns only once the async
        // block's value has arrived.
        Object awaited = CoroutineBuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> deferred.await((kotlin.coroutines.Continuation) continuation));
        assertEquals("grind", awaited);
        // The block switches to the IO dispatcher through withContext, and its value is expected
        // back from runBlocking unchanged; mask 1 leaves only the context defaulted.
        assertEquals("pour", CoroutineBuildersKt.runBlocking$default(null, (Function2) (scope, continuation) ->
                CoroutineBuildersKt.withContext(Dispatchers.getIO(), (inner, c) -> "pour", (kotlin.coroutines.Continuation) continuation), 1, null));
        Job lazy = CoroutineBuildersKt.launch$default(GlobalScope.INSTANCE, null, kotlinx.coroutines.CoroutineStart.LAZY,
                (Function2) (scope, continuation) -> kotlin.Unit.INSTANCE, 1, null);
        // A job started LAZY and never started or joined is expected to stay inactive.
        assertFalse(lazy.isActive());

        CompletableJob parent = JobKt.attachChild$default(null, 1, null);
        CompletableJob child = JobKt.attachChild(parent);
        assertSame(parent, JobKt.getJob(parent));
        // A one-element array, because a lambda can capture only effectively final locals but can
        // still write into an array.
        boolean[] disposed = {false};
        JobKt.invokeOnCompletion(parent, () -> disposed[0] = true);
        // Cancelling only the children is expected to cancel child and leave parent active.
        JobKt.cancelChildren$default(parent, null, 1, null);
        assertTrue(child.isCancelled());
        assertTrue(parent.isActive());
        // Cancelling parent itself is expected to leave it cancelled and to run the completion
        // handler registered above.
        JobKt.cancelJob(parent);
        assertTrue(parent.isCancelled());
        assertTrue(disposed[0]);
        try {
            // Must throw CancellationException on the cancelled job; reaching fail() means it did
            // not.
            JobKt.ensureActive(parent);
            fail();
        } catch (CancellationException expected) {
        }
        CompletableJob other = JobKt.attachChild$default(null, 1, null);
        // A job cancelled with an explicit cause is expected to report that cause's message back.
        JobKt.cancel(other, new CancellationException("stop"));
        assertEquals("stop", other.getCancellationException().getMessage());
    }

    @Test
    public void rectangleShapeIsALottieContentModel() {
        // Distinct single-keyframe values, so each getter below can be matched to the value passed
        // in.
        AnimatableFloatValue opacity = floatValue(100f), corner = floatValue(4f), hidden = floatValue(0f),
                rotation = floatValue(45f), roundedness = floatValue(2f);
        AnimatablePointValue size = new AnimatablePointValue(Collections.singletonList(new Keyframe<>(new PointF(40, 20))));
        RectangleShape shape = new RectangleShape("filter", size, size, opacity, Path.Direction.CW, corner, hidden,
                rotation, roundedness);
        ContentModel model = shape;
        // Expected to give no content for the drawable, even with an empty composition and no
        // layer.
        assertNull(model.toContent(new LottieDrawable(), new LottieComposition(), null));
        // Each createContent call is expected to build a new object.
        assertNotSame(shape.createContent(), shape.createContent());
        // The five float values must come back from their getters in the order they were passed.
        assertEquals(Arrays.asList(opacity, corner, hidden, rotation, roundedness), Arrays.asList(shape.getOpacity(),
                shape.getCornerRadius(), shape.getHidden(), shape.getRotation(), shape.getRoundedness()));
        // The no-argument constructor is expected to leave size unset.
        assertNull(new RectangleShape().getSize());
    }

    @Test
    public void mapsSetupAnswersThePlayServicesErrorAndRetries() {
        Context context = RuntimeEnvironment.getApplication();
        // The test environment is expected to give a non-success code, the same one
        // MapsInitializer returns when called directly.
        int code = MapsSetup.initialize(context);
        assertNotEquals(ConnectionResult.SUCCESS, code);
        assertEquals(MapsInitializer.initialize(context), code);
        // A second call is expected to try again and give the same code.
        assertEquals(code, MapsSetup.initialize(context));
        try {
            // A null context is expected to be rejected with a NullPointerException whose message
            // is "Context is null".
            MapsSetup.initialize(null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Context is null", expected.getMessage());
        }
    }

    /**
     * Wraps a constant as an animatable value with one keyframe, so a shape can be built without a
     * composition.
     */
    private static AnimatableFloatValue floatValue(float value) {
        return new AnimatableFloatValue(Collections.singletonList(new Keyframe<>(value)));
    }

    /**
     * Counts by iterating, since the value under test is handled only as an Iterable.
     */
    private static int count(Iterable iterable) {
        int n = 0;
        for (Object ignored : iterable) {
            n++;
        }
        return n;
    }
}
