/*
 * Logs the close event with reason code 1 when FragmentWatcher reports state 1. Other states do
 * nothing.
 */
package norsavia

import unnamed.AppCore
import unnamed.EventTracker2
import unnamed.FragmentWatcher

class PermissionResultListener : FragmentWatcher.OnResultListener {
    override fun onResult(state: Int) {
        when(state){
            1->{
                EventTracker2.b(AppCore.instance.track, "c_permipopclose", 1)
            }
        }
    }
}
