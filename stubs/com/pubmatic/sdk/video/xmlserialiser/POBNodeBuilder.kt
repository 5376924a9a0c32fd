package com.pubmatic.sdk.video.xmlserialiser

import org.w3c.dom.Node

/** Stand-in for PubMatic's VAST XML reader (its SDK is not on Maven Central): one XML node's attributes and text. */
class POBNodeBuilder(private val node: Node) {
    val nodeValue: String?
        get() = node.textContent?.trim()

    fun getAttributeValue(name: String): String? = node.attributes?.getNamedItem(name)?.nodeValue
}
