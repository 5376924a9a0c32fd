package com.sdk.user.model

import com.sdk.user.model.bean.UserLabel
import com.sdk.user.model.internal.label.data.UserDataCenter

/**
 * The label from this app's own entry in the fetched labels (the other apps' entries feed [FillMetricsImpl]):
 * while the install is at most 30 days old and the entry counts the user on the current day, its values of that
 * day are the ratios.
 */
class RetentionModel(val source: LabelRepository) : AdConfig2 {
    override val label: String get() = UserLabel.HIGH_ACTIVE
    override var maxRatio: Double = -1.0
        private set
    override var minRatio: Double = -1.0
        private set

    override val isEnabled: Boolean
        get() {
            val day = UserDataCenter.getActivateDay()
            val own = source.labels[UserDataCenter.INSTANCE.packageName]
            val retained = day <= 30 && (own?.primaryCounts?.getOrNull(day - 1) ?: 0) > 0
            maxRatio = if (retained) own!!.primaryValues.getOrNull(day - 1) ?: -1.0 else -1.0
            minRatio = if (retained) own!!.secondaryValues.getOrNull(day - 1) ?: -1.0 else -1.0
            return retained
        }
}
