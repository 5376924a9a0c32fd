package app.permission;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.ActivityPermissionGuideBinding;

import unnamed.DensityUtil;
import unnamed.EventLogger;
import unnamed.MainHandler;
import unnamed.StringDecoder;
import unnamed.WindowHelper;

public class PermissionGuideActivity extends Activity implements View.OnClickListener {

    public static boolean finished;
    public static DoneCheck pendingCheck;
    public static PermissionGuideActivity instance;
    public static Runnable pendingLaunch;

    public ActivityPermissionGuideBinding binding;
    public ValueAnimator handAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int repeatCount = 0;
    public int resultCode = 0;
    public long startTime = 0;
    public HomeBroadcastReceiver receiver = null;

    public static int incrementRepeatCount(PermissionGuideActivity activity) {
        return activity.repeatCount++;
    }

    public static int getResultCode(PermissionGuideActivity activity) {
        return activity.resultCode;
    }

    public static int setResultCode(PermissionGuideActivity activity, int value) {
        activity.resultCode = value;
        return value;
    }

    public static long getStartTime(PermissionGuideActivity activity) {
        return activity.startTime;
    }

    public static void finishAll() {
        finished = true;
        MainHandler.getInstance().removeCallbacks(pendingLaunch);
        if (instance != null && !instance.isFinishing()) {
            instance.finish();
        }
    }

    public interface DoneCheck {
        boolean isDone();
    }

    public static void launchGuide(DoneCheck check, Context context) {
        try {
            pendingCheck = check;
            Class<?> clazz = PermissionGuideActivity.class;
            if (Build.VERSION.SDK_INT == 26) {
                clazz = PermissionGuideAliasActivity.class;
            }
            Intent intent = new Intent(context, clazz);
            intent.setFlags(268435456);
            context.startActivity(intent);
        } catch (Throwable th) {
            pendingCheck = null;
        }
    }

    public static void scheduleGuide(Context ctx, DoneCheck check) {
        finished = false;
        pendingLaunch = () -> launchGuide(check, ctx);
        MainHandler.postDelayed(pendingLaunch, 1000);
    }

    @Override
    public void finish() {
        if (isFinishing()) {
            return;
        }
        super.finish();
    }

    public void waitForCheck() {
        if (pendingCheck != null && pendingCheck.isDone()) {
            finish();
        } else {
            MainHandler.postDelayed(() -> waitForCheck(), 200);
        }
    }

    public final void closeGuide() {
        finish();
    }

    public final void updateHand(float handX, float maxDelta, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        if (value > 0.5f) {
            if (!binding.switchCompat.isChecked()) {
                binding.switchCompat.setChecked(true);
            }
        } else if (binding.switchCompat.isChecked()) {
            binding.switchCompat.setChecked(false);
        }
        binding.hand.setTranslationX(handX + maxDelta * value);
    }

    @Override
    public void onBackPressed() {

    }

    public class HomeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            if (StringDecoder.decode("", "").equals(action)) {
                String extraValue = intent.getStringExtra(StringDecoder.decode("", ""));
                if (extraValue != null) {
                    if (extraValue.equals(StringDecoder.decode("", "")) || extraValue.equals(StringDecoder.decode("", ""))) {

                        if (PermissionGuideActivity.getResultCode(PermissionGuideActivity.this) == 0) {
                            PermissionGuideActivity.setResultCode(PermissionGuideActivity.this, 1);
                            EventLogger.getInstance()
                                    .event(StringDecoder.decode("", ""))
                                    .withValue(PermissionGuideActivity.getResultCode(PermissionGuideActivity.this))
                                    .send();
                            EventLogger.getInstance()
                                    .event(StringDecoder.decode("", ""))
                                    .withValue(Math.max((System.currentTimeMillis() - getStartTime(PermissionGuideActivity.this)) / 1000L, 0L))
                                    .send();
                        }

                        try {
                            PermissionGuideActivity.this.finishAndRemoveTask();
                        } catch (Exception e) {
                            PermissionGuideActivity.this.finish();
                        }
                    }
                }
            }
        }
    }

    public final void registerHomeReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode("", ""));
        if (receiver == null) {
            receiver = new HomeBroadcastReceiver();
            registerReceiver(receiver, filter, 2);
        }
    }

    public final void unregisterHomeReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
    }

    @Override
    public void onClick(View v) {
        if (repeatCount > 0) {
            resultCode = 3;
            EventLogger.getInstance()
                    .event(StringDecoder.decode("", ""))
                    .withValue(resultCode)
                    .send();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = ActivityPermissionGuideBinding.inflate(LayoutInflater.from(this));
        if (finished) {
            finish();
            return;
        }
        setContentView(binding.getRoot());
        startTime = System.currentTimeMillis();
        EventLogger.getInstance()
                .event(StringDecoder.decode("", ""))
                .send();
        WindowHelper.setup(this);
        registerHomeReceiver();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = 80;
        lp.width = DensityUtil.getScreenWidth() - DensityUtil.dp(18);
        getWindow().setLayout(-1, -1);
        getWindow().setAttributes(lp);
        getWindow().setFlags(32, 32);
        String format = String.format(getString(R.string.M), getString(R.string.c));
        binding.title.setText(format);

        binding.close.setOnClickListener(this);

        handAnimator.setDuration(800);
        handAnimator.setRepeatCount(-1);
        handAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        handAnimator.setRepeatMode(ValueAnimator.REVERSE);
        handAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
                PermissionGuideActivity.incrementRepeatCount(PermissionGuideActivity.this);
            }

            public void onAnimationStart(Animator animator) {
                EventLogger.getInstance()
                        .event(StringDecoder.decode("", ""))
                        .send();
            }
        });
        MainHandler.postDelayed(() -> closeGuide(), 8000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handAnimator.cancel();
        binding.hand.clearAnimation();
        pendingCheck = null;
        instance = null;
        unregisterHomeReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        float handX = binding.hand.getTranslationX();
        float maxDelta = (float) DensityUtil.dp(30);
        handAnimator.addUpdateListener(animation -> updateHand(handX,
                maxDelta, animation));
        handAnimator.start();
        waitForCheck();
    }
}
