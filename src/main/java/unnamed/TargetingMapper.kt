/*
 * Fills a protobuf user context from targeting data. For each privacy group it passes
 * RestrictionConfig two lambdas: one writes plain fields to the user builder, the other writes
 * masked values to the masked-signals builder. mapTargeting unwraps TargetingParams to its data
 * and delegates to mapTargetingParams. That method handles the user-id group, then the user-data
 * group, then geo through GeoMapper. On the masked side each value is wrapped in SignalValues,
 * masked by PrivacyDataMasker and encoded with MaskedValueEncoder before it is set.
 */
package unnamed

import com.explorestack.protobuf.adcom.Context
import io.bidmachine.ExternalUserId
import io.bidmachine.TargetingParams
import io.bidmachine.protobuf.sdk.MaskedSignals

/**
 * Maps TargetingParams into Context.User fields.
 * Masks the fields of each privacy group when that group is restricted.
 */
object TrackingManager {

    private fun buildExternalUserData(userIds: List<ExternalUserId>?): Context.Data.Builder? {
        // A null or empty list returns null, so no empty data entry is added.
        if (userIds.isNullOrEmpty()) return null
        val dataBuilder = Context.Data.newBuilder()
            .setId("external_user_ids")
        userIds.forEach { extId ->
            val sourceId = runCatching { extId.sourceId }.getOrNull()
            val value = runCatching { extId.value }.getOrNull()
            if (!sourceId.isNullOrEmpty() && !value.isNullOrEmpty()) {
                dataBuilder.addSegment(
                    Context.Data.Segment.newBuilder()
                        .setId(sourceId)
                        .setValue(value)
                )
            }
        }
        // Can still return a builder with zero segments when every id was skipped.
        return dataBuilder
    }

    fun mapTargetingParams(
        params: TargetingParams.Data,
        builder: Context.User.Builder,
        maskedBuilder: MaskedSignals.Builder,
        config: RestrictionConfig,
        masker: PrivacyDataMasker
    ) {
        config.runUserIdGroup(
            {
                params.userId?.let { builder.setId(it) }
                buildExternalUserData(params.externalUserIdList)?.let {
                    builder.addData(it.build())
                }
            },
            {
                params.userId?.let {
                    maskedBuilder.setUserId(
                        MaskedValueEncoder.encode(
                            masker.mask(
                                SignalValues.ofString(it)
                            )
                        )
                    )
                }
                // Unlike the plain path, nothing is filtered here: every id, even an empty one, is
                // serialized as an id/value map, and an empty list still produces an empty masked
                // collection.
                params.externalUserIdList?.let { extIds ->
                    val serialized = extIds.map { ext ->
                        mapOf("id" to ext.sourceId, "value" to ext.value)
                    }
                    val jsonStr = SignalValues.ofCollection(serialized)
                    maskedBuilder.setExternalUserIds(
                        MaskedValueEncoder.encode(masker.mask(jsonStr))
                    )
                }
            }
        )
        config.runUserDataGroup(
            {
                params.birthdayYear?.let { builder.setYob(it.toInt()) }
                params.gender?.let { builder.setGender(it.ortbValue) }
                // Null when the keyword list is null or empty, in which case keywords stay unset;
                // ["a","b"] becomes "a,b".
                val kws = joinKeywords(params.keywords)
                if (kws != null) builder.setKeywords(kws)
            },
            {
                params.birthdayYear?.let {
                    maskedBuilder.setYob(
                        MaskedValueEncoder.encode(masker.mask(SignalValues.ofInt(it.toInt())))
                    )
                }
                params.gender?.let { g ->
                    maskedBuilder.setGender(
                        MaskedValueEncoder.encode(masker.mask(SignalValues.ofString(g.ortbValue)))
                    )
                }
                joinKeywords(params.keywords)?.let { kws ->
                    maskedBuilder.setKeywords(
                        MaskedValueEncoder.encode(masker.mask(SignalValues.ofString(kws)))
                    )
                }
            }
        )
        // Geo is built and set on every call, and GeoMapper also receives the masked builder,
        // config and masker.
        val geo = GeoMapper.buildGeo(params, maskedBuilder, config, masker)
        builder.setGeo(geo.build())
    }

    private fun joinKeywords(keywords: List<String>?): String? {
        return keywords?.takeIf { it.isNotEmpty() }
            ?.joinToString(separator = ",")
    }

    /**
     * Writes targeting params into the Context.User proto builder,
     * applying privacy restrictions where needed.
     */
    @JvmStatic
    fun mapTargeting(
        params: TargetingParams,
        builder: Context.User.Builder,
        maskedSignalsBuilder: MaskedSignals.Builder,
        privacyGroupRestrictions: RestrictionConfig,
        privacyDataMasker: PrivacyDataMasker
    ) {
        mapTargetingParams(
            params = params.data,
            builder = builder,
            maskedBuilder = maskedSignalsBuilder,
            config = privacyGroupRestrictions,
            masker = privacyDataMasker
        )
    }
}
