package com.pubmatic.sdk.video.vastmodels

import com.pubmatic.sdk.video.xmlserialiser.POBNodeBuilder
import com.pubmatic.sdk.video.xmlserialiser.POBXMLNodeListener

/**
 * This class collects the type, name and value of a creative extension.
 */
class POBVastCreativeExtension : POBXMLNodeListener {

    /** Type of creative extension */
    private var type: String? = null

    /** Name of creative extension */
    private var name: String? = null
        private set

    /** Returns xml value for this extension.*/
    var value: String? = null
        private set

    override fun build(builder: POBNodeBuilder) {
        type = builder.getAttributeValue("type")
        name = builder.getAttributeValue("name")
        value = builder.nodeValue
    }

    /**
     * Function to check if the creative extension is from PubMatic
     */
    fun isPubMaticExtension() = "pubmatic".equals(name, true)

    companion object {
    }
}
