/*
 * Creates a HashSet from varargs, sized for the element count. Duplicate elements end up as a
 * single entry.
 */
package app.pictorial;

import java.util.Collections;
import java.util.HashSet;

public final class SetUtils {
    @SafeVarargs
    public static <E> HashSet<E> newHashSet(E... elements) {
        HashSet<E> set = new HashSet<>(elements.length);
        Collections.addAll(set, elements);
        return set;
    }
}
