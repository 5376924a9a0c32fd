package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap
import okio.buffer
import okio.source

class AssetUriFetcher(
    val uri: Uri,
    val context: RequestOptions,
) : DataFetcher {

    override suspend fun load(): SourceFetchResult {
        // The first path segment is the asset marker; the rest is the asset path.
        val path = uri.pathSegments.drop(1).joinToString(separator = "/")
        return SourceFetchResult(
            source = context.context.assets.open(path)
                .source()
                .buffer()
                .toImageSource(context.context, AssetFileMetadata(path)),
            mimeType = MimeTypeMap.getSingleton().mimeTypeFromPath(path),
            dataSource = DataOrigin.DISK
        )
    }
}
