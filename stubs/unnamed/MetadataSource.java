package unnamed;

/** Stand-in for the media parser's input buffer (not served by any registry); its callers use it as a type only. */
public class MetadataSource {
}
