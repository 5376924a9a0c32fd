package unnamed;

/** Creates a {@link Metadata} from a {@link MetadataSource}. */
public interface RequestFactory {
  Metadata createRequest(MetadataSource metadataSource);
}
