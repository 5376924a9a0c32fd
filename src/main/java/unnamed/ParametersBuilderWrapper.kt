/*
 * Presents decoded query parameters over a builder that stores them encoded. Names and values are
 * encoded on the way in and decoded on the way out, while build and entries decode the whole
 * delegate at once. Case sensitivity is read from the delegate once, at construction.
 */
package unnamed

import io.ktor.http.Parameters

internal class ParametersBuilderWrapper(encodedParametersBuilder: QueryParametersBuilder) : QueryParametersBuilder {

    private val delegate: QueryParametersBuilder = encodedParametersBuilder

    private val caseSensitiveKeys: Boolean = delegate.caseSensitive()

    /**
     * Values are decoded with plus treated as a space, so a stored "a+b" reads back as "a b".
     */
    override fun getAll(name: String): List<String>? = delegate.getAll(name.percentEncode())
        ?.map { it.decodeURLQueryComponent(plusIsSpace = true) }

    override fun caseSensitive(): Boolean = caseSensitiveKeys

    override fun build(): Parameters = EncodedParameters.decode(delegate)

    override fun set(name: String, values: Iterable<String>) =
        delegate.set(name.percentEncode(), values.map { it.urlEncodeUserInfoComponent() })

    override fun entries(): Set<Map.Entry<String, List<String>>> = EncodedParameters.decode(delegate).entries()

    override fun clear() = delegate.clear()

    override fun contains(name: String): Boolean = delegate.contains(name.percentEncode())

    override fun appendAll(stringValues: CoroutineScopeBase) = EncodedParameters.appendAllEncoded(delegate, stringValues)

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun append(name: String, value: String) =
        delegate.append(name.percentEncode(), value.urlEncodeUserInfoComponent())

    /**
     * Encoded names that decode to the same text collapse into one entry of the returned set.
     */
    override fun names(): Set<String> = delegate.names().map {
        it.decodeURLQueryComponent()
    }.toSet()
}
