/* Stand-in: the media item (of an unknown library) that a MediaTransform maps. */
package unnamed;

public class MediaRecord {
}
