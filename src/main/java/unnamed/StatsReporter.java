package unnamed;

/**
 * Reports that the app sent the user away to do something outside it (a settings screen opened, a scan that asks
 * for access), with the code of what was started.
 */
public final class StatsReporter {
    private StatsReporter() {
    }

    public static void report() {
        report(0);
    }

    public static void report(int code) {
        EventLogger.getInstance().event(StringDecoder.decode("", "")).withCode(code).send();
    }

    public static void reportStats() {
        report();
    }
}
