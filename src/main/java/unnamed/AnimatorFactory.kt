/*
 * Builds ElementAnimator instances by pairing a descriptive tag and a value map with a matching
 * handler, for either ad elements or ad phases.
 */
package unnamed

object AnimatorFactory {

    @JvmStatic
    fun createElementAnimator(params: AdElementParams, canFlingOut: Boolean): ElementAnimator {
        // The tag embeds the element's label so element animators can be told apart.
        val name = "AdElementAnimator (" + params.label() + ")"
        return create(AnimatorTag(name), params.elementValues(), ElementAnimationHandler(params, canFlingOut))
    }

    @JvmStatic
    fun createPhaseAnimator(params: PhaseAnimatorParams): ElementAnimator {
        return create(AnimatorTag("AdPhaseAnimator"), params.phaseValues(), PhaseAnimationHandler(params))
    }

    fun create(tag: AnimatorTag, values: Map<String, Any>, listener: AnimatorListener): ElementAnimator {
        return ElementAnimator(tag, AnimatorValues(values), listener)
    }
}
