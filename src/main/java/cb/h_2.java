package cb;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/**
 * Each method hides the same-named static of m_2 or forwards to i_2 or k_2. The class qualifier on
 * the m_2 calls is needed: an unqualified call would resolve to the method here and recurse
 * forever.
 */
public final class h_2 extends m_2 {
    public static Iterator a(Function2 source) {
        return i_2.a(source);
    }

    public static Sequence b(Function2 source) {
        return i_2.b(source);
    }

    public static Sequence c(Iterator iterator) {
        return k_2.c(iterator);
    }

    public static Sequence e(Object obj, Function1 transform) {
        return k_2.e(obj, transform);
    }
    public static Iterable f(Sequence sequence) {
        return m_2.f(sequence);
    }
    public static Sequence h(Sequence sequence) {
        return m_2.h(sequence);
    }
    public static Object i(Sequence sequence) {
        return m_2.i(sequence);
    }
    public static Object j(Sequence sequence) {
        return m_2.j(sequence);
    }
    public static Sequence k(Sequence sequence, Function1 transform) {
        return m_2.k(sequence, transform);
    }
    public static Sequence l(Sequence sequence, Function1 transform) {
        return m_2.l(sequence, transform);
    }
    public static Sequence m(Sequence sequence, Function1 transform) {
        return m_2.m(sequence, transform);
    }
    public static List p(Sequence sequence) {
        return m_2.p(sequence);
    }
    public static List o(Sequence sequence) {
        return m_2.o(sequence);
    }

}
