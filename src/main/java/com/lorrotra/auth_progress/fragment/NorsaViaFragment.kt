/*
 * Asks the user to set the app as the default home, passing the request to DefaultHomeGuard and
 * opening a settings guide activity. On the first failure reported by the guard, a tips dialog
 * offers a retry or a close. After a retry from that dialog, a further failure sends a result
 * intent and finishes the activity. The guard's callback finishes the activity and tells the
 * launcher that the guide is done.
 */
package com.lorrotra.auth_progress.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import norsavia.HomeSettingsGuideActivity
import com.lorrotra.auth_progress.dialog.DefaultHomeNotArrowDialog
import com.lorrotra.databinding.FragmentNorsaViaBinding
import unnamed.AppCore
import unnamed.AuthPreferences
import unnamed.DefaultHomeGuard
import unnamed.GuideSession

class NorsaViaFragment : Fragment() {

    private lateinit var binding: FragmentNorsaViaBinding


    /**
     * Created in onViewCreated, so it must not be read before the view exists.
     */
    lateinit var launchSelectedUtil: DefaultHomeGuard



    companion object{
        /**
         * Kept in the companion, so once set it stays true for later instances of this fragment in
         * the same process.
         */
        var returnedFromSettings = false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNorsaViaBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchSelectedUtil = DefaultHomeGuard(this)
        AppCore.track.report("s_hspermi")
        bindListeners()
        observeLiveData()
        GuideSession.markReady()
    }

    private fun bindListeners(){
        binding.btnContinue.setOnClickListener {
            if (it == binding.btnContinue){
                AppCore.track.report("c_hspermi_continue")
                // The welcomed flag is saved before the settings request starts.
                AuthPreferences.setWelcomed(true)
                handleDialogAction("continue_btn")
            }
        }
    }

    private fun observeLiveData(){
        // Only true values are acted on, and the branch depends on whether the user has already
        // retried from the tips dialog.
        launchSelectedUtil.homeSettingState.observe(viewLifecycleOwner) { isFailure ->
            if (isFailure) {
                if (returnedFromSettings) {
                    launchSettingsIntent()
                    close()
                    AppCore.track.report("tips_fail")
                } else {
                    AppCore.track.report("fail_hspermi_set")
                    showTipsDialog()
                }
            }
        }

        launchSelectedUtil.callback = {
            requireActivity().finish()
            AppCore.launcher.onGuideFinished()
        }
    }


    private fun close(){
        requireActivity().finish()
    }



    private fun handleDialogAction(action: String){
        launchSelectedUtil.requestSettings(action)
        HomeSettingsGuideActivity.startWithRepeat(requireContext())
    }


    private fun showTipsDialog(){
        // Skipped when the fragment is detached, because showing the dialog needs the child
        // fragment manager.
        if (!isAdded) return
        val dialog = DefaultHomeNotArrowDialog()
        dialog.negativeClickListener = android.view.View.OnClickListener {
            AppCore.track.report("tips_close")
            launchSettingsIntent()
            close()
        }
        dialog.positiveClickListener = android.view.View.OnClickListener {
            AppCore.track.report("tips_set")
            // Set before the retry, so the next failure closes the screen instead of showing the
            // dialog again.
            returnedFromSettings = true
            handleDialogAction("default_home_not_arrow_dialog_btn ")
        }
        dialog.show(childFragmentManager,null)
        AppCore.track.report("tips_show")
    }

    private fun launchSettingsIntent(){
        val intent = Intent()
        // Hands an empty intent and the value 2 to the output handler for this activity.
        AppCore.output.onActivityResult(requireActivity(),2,intent)
    }

}
