/*
 * Opens a bundled app asset named by a Uri and gives Coil a buffered stream of it, with a MIME
 * type guessed from the path's extension and the origin marked as disk.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap
import coil.decode.AssetMetadata as AssetFileMetadata
import coil.decode.DataSource as DataOrigin
import coil.decode.ImageSource
import coil.fetch.Fetcher as DataFetcher
import coil.fetch.SourceResult as SourceFetchResult
import coil.request.Options as RequestOptions
import okio.buffer
import okio.source

class AssetUriFetcher(
    val uri: Uri,
    val context: RequestOptions,
) : DataFetcher {

    override suspend fun fetch(): SourceFetchResult {
        // The first path segment is the asset marker; the rest is the asset path.
        val path = uri.pathSegments.drop(1).joinToString(separator = "/")
        return SourceFetchResult(
            source = ImageSource(context.context.assets.open(path)
                .source()
                .buffer(), context.context, AssetFileMetadata(path)),
            mimeType = MimeTypeMap.getSingleton().mimeTypeFromPath(path),
            dataSource = DataOrigin.DISK
        )
    }
}
