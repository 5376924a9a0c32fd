/*
 * Guard helpers that throw when a condition fails: argument checks throw IllegalArgumentException,
 * state checks IllegalStateException, null checks NullPointerException, and the index check
 * IndexOutOfBoundsException. The WithMessage variants pass String.valueOf of the message, so a
 * null message becomes "null". Checks that take a value return it unchanged on success, so they
 * can wrap an expression inline.
 */
package unnamed;

import android.text.TextUtils;

public abstract class Preconditions {
  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  public static void checkArgumentWithMessage(boolean expression, Object message) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
  }

  /**
   * The valid range is start inclusive to end exclusive, e.g. start 0 and end 3 accept 0, 1 and 2
   * but reject 3.
   */
  public static int checkElementIndex(int index, int start, int end) {
    if (index < start || index >= end) {
      throw new IndexOutOfBoundsException();
    }
    return index;
  }

  public static String checkNotEmpty(String string) {
    // Rejects both null and the empty string.
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException();
    } else {
      return string;
    }
  }

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw (NullPointerException) null;
    } else {
      return reference;
    }
  }

  public static Object checkNotNullWithMessage(Object reference,
      Object message) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(message));
    } else {
      return reference;
    }
  }

  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  public static void checkStateWithMessage(boolean expression, Object message
  ) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(message));
    }
  }

  public static Object checkStateNotNull(Object reference) {
    if (reference == null) {
      throw new IllegalStateException();
    } else {
      return reference;
    }
  }

  public static Object checkStateNotNullWithMessage(Object reference, Object message) {
    if (reference == null) {
      throw new IllegalStateException(String.valueOf(message));
    } else {
      return reference;
    }
  }
}
