/*
 * Passes a new exception and CallerClass's simple name to StackTraces.find, returning its result.
 */
package unnamed;

public final class CallerStackTrace {
  public final StackTraceElement getCallerStackTrace() {
    Exception e = new Exception();
    return StackTraces.find(e, CallerClass.class.getSimpleName());
  }

}
