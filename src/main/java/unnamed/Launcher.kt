package unnamed

/** The host's side of the default-home guide: told when the guide has finished. */
interface Launcher {
    fun onGuideFinished()
}
