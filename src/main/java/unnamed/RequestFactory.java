package unnamed;

/** Creates a {@link ParseResult} from a {@link MetadataSource}. */
public interface RequestFactory {
  ParseResult createRequest(MetadataSource metadataSource);
}
