package unnamed;

/** Stand-in for the media parser's result (not served by any registry); its callers use only its entry type. */
public final class ParseResult {
    public interface ParseEntry {
    }
}
