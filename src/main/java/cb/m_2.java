package cb;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The operations part of the sequence facade h_2, which hides these statics. Each short name does
 * the kotlin-stdlib SequencesKt operation of its shape: f asIterable, h filterNotNull, i first,
 * j firstOrNull, k filter, l map, m mapNotNull, o toList, p toMutableList.
 */
public class m_2 {
    public static Iterable f(Sequence sequence) {
        return SequencesKt.asIterable(sequence);
    }

    public static Sequence h(Sequence sequence) {
        return SequencesKt.filterNotNull(sequence);
    }

    public static Object i(Sequence sequence) {
        return SequencesKt.first(sequence);
    }

    public static Object j(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    public static Sequence k(Sequence sequence, Function1 transform) {
        return SequencesKt.filter(sequence, transform);
    }

    public static Sequence l(Sequence sequence, Function1 transform) {
        return SequencesKt.map(sequence, transform);
    }

    public static Sequence m(Sequence sequence, Function1 transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }

    public static List o(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }

    public static List p(Sequence sequence) {
        return SequencesKt.toMutableList(sequence);
    }
}
