package com.pubmatic.sdk.video.xmlserialiser

/** Stand-in for PubMatic's VAST model interface (its SDK is not on Maven Central): a model read from an XML node. */
interface POBXMLNodeListener {
    fun build(builder: POBNodeBuilder)
}
