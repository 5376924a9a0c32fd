/*
 * Hosts the authentication splash screen. On first creation it adds a welcome fragment into the
 * container, and showGuideFragment later replaces it with the guide fragment in the same
 * container. The companion start opens it as a new task with no transition animation, and back
 * presses are ignored.
 */
package norsavia

import app.base.BaseActivity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.lorrotra.auth_progress.fragment.NorsaViaFragment
import com.lorrotra.auth_progress.fragment.AuthWelcomeFragment
import com.lorrotra.databinding.ActivityAuthSplashBinding

@SuppressLint("CustomSplashScreen")// 引导页
class AuthSplashActivity : BaseActivity() {
    val binding by lazy { ActivityAuthSplashBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        // Only on a fresh launch, because after recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showWelcomeFragment()
        }
    }

    override fun onBackPressed() {
        // 欢迎页不允许返回
    }

    fun initViews() {
    }

    fun showWelcomeFragment() {
        supportFragmentManager.beginTransaction().apply {
            add(binding.flContainer.id, AuthWelcomeFragment())
            commit()
        }
    }

    fun showGuideFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(binding.flContainer.id, NorsaViaFragment())
            commit()
        }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, AuthSplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // NEW_TASK lets start be called from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

}
