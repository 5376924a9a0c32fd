package unnamed;

import java.util.Objects;

/** Checks what a screen's callback handed back before the screen moves on: it must be there. */
public final class ValueChecker {
    private ValueChecker() {
    }

    public static <T> T check(T value) {
        return Objects.requireNonNull(value);
    }
}
