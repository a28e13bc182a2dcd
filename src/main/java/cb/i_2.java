package cb;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The builder part of the sequence facade h_2: a sequence or iterator whose items are yielded by a
 * suspending block. The work is done by kotlin-stdlib's SequencesKt (its own part classes are not
 * reachable from here).
 */
public class i_2 {
    public static Iterator a(Function2 source) {
        return SequencesKt.iterator(source);
    }

    public static Sequence b(Function2 source) {
        return SequencesKt.sequence(source);
    }
}
