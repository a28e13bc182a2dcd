package cb;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The sources part of the sequence facade h_2: a sequence over an iterator, and one generated from
 * a seed. The work is done by kotlin-stdlib's SequencesKt.
 */
public class k_2 {
    public static Sequence c(Iterator iterator) {
        return SequencesKt.asSequence(iterator);
    }

    public static Sequence e(Object obj, Function1 transform) {
        return SequencesKt.generateSequence(obj, transform);
    }
}
