package cb;

import java.util.Iterator;
import java.util.List;

import ua.l_2;
import ua.p_2;

/**
 * Each method hides the same-named static of m_2 or forwards to i_2 or k_2. The class qualifier on
 * the m_2 calls is needed: an unqualified call would resolve to the method here and recurse
 * forever.
 */
public final class h_2 extends m_2 {
    public static Iterator a(p_2 source) {
        return i_2.a(source);
    }

    public static e_2 b(p_2 source) {
        return i_2.b(source);
    }

    public static e_2 c(Iterator iterator) {
        return k_2.c(iterator);
    }

    public static e_2 e(Object obj, l_2 transform) {
        return k_2.e(obj, transform);
    }
    public static Iterable f(e_2 sequence) {
        return m_2.f(sequence);
    }
    public static e_2 h(e_2 sequence) {
        return m_2.h(sequence);
    }
    public static Object i(e_2 sequence) {
        return m_2.i(sequence);
    }
    public static Object j(e_2 sequence) {
        return m_2.j(sequence);
    }
    public static e_2 k(e_2 sequence, l_2 transform) {
        return m_2.k(sequence, transform);
    }
    public static e_2 l(e_2 sequence, l_2 transform) {
        return m_2.l(sequence, transform);
    }
    public static e_2 m(e_2 sequence, l_2 transform) {
        return m_2.m(sequence, transform);
    }
    public static List p(e_2 sequence) {
        return m_2.p(sequence);
    }
    public static List o(e_2 sequence) {
        return m_2.o(sequence);
    }

}
