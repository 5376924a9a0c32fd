package unnamed

object AppPackageSource {
    val appPackage: String
        get() = SessionInfo.getContext().packageName
}
