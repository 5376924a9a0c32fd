/*
 * Adapts CharFilter.accept to a Kotlin Function1, so one shared instance can be passed wherever a
 * character predicate is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CharPredicate implements Function1 {
    public static final CharPredicate INSTANCE = new CharPredicate();

    public final Boolean check(char c) {
        return CharFilter.accept(c);
    }

    @Override
    public Object invoke(Object p1) {
        return check(((Character) p1));
    }
}
