/*
 * Displays a reminder window pinned to the top of the screen, whose message, button text, icon and
 * click handler depend on an integer type extra, and moves the user to MainActivity when the
 * button is pressed. onCreate pulls the key, source and type from the intent, sets up the window,
 * fills the views via setupContent and queues timeoutTask to close the screen one minute later.
 * launchMain, reached only from the button, raises both state flags before finishing, so onStop
 * and onDestroy skip their dismissal marks. Leaving by the close icon, by the timeout or by the
 * system leaves the flags false, and IntentExtras records two dismissals: with true in onStop and
 * with false in onDestroy.
 */
package app.promo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltalor.master.launcher.R;

import java.lang.ref.WeakReference;
import java.util.Random;

import app.activity.MainActivity;

import unnamed.DisplayUtils;
import unnamed.SessionTimer;
import unnamed.EventLogger;
import unnamed.StringDecoder;
import unnamed.CleanNotificationHelper;
import unnamed.CountdownTimer;
import unnamed.IntentExtras;
import unnamed.Action;

public class PromptActivity extends Activity {

    /**
     * Tied to the main looper, so the delayed close runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Queued one minute out by onCreate. The overridden finish() removes it, so a screen closed
     * earlier is not finished a second time.
     */
    public Runnable timeoutTask = new FinishTask();

    /**
     * Only launchMain sets this. When it is still false, onDestroy records a dismissal with false.
     */
    public boolean closedByUser = false;
    /**
     * Only launchMain sets this. When it is still false, onStop records a dismissal with true.
     */
    public boolean launchedMain = false;

    public CountdownTimer countdownTimer;
    public String notificationKey;
    public String sourceTag;
    public ImageView closeButton;
    public ImageView iconView;
    public TextView messageView;
    public Button actionButton;

    /**
     * Assigned only when onCreate queues the timeout. A null value tells finish() that no callback
     * needs removing.
     */
    public WeakReference handlerRef;


    /**
     * Every type's button ends up here. The intent is marked clicked and the flags are raised
     * before finish(), so the lifecycle callbacks record no dismissal. Then MainActivity starts in
     * a new task with the tracking info, the type, the key and the source as extras.
     */
    public final void launchMain(int type) {
        IntentExtras.markClicked(getIntent());

        closedByUser = true;
        launchedMain = true;

        Intent intent = new Intent(PromptActivity.this, MainActivity.class);
        IntentExtras.putTrackInfo(intent, IntentExtras.getTrackInfo(getIntent()));
        intent.putExtra(StringDecoder.decode("", ""), type);
        intent.putExtra(StringDecoder.decode("", ""), notificationKey);
        intent.putExtra(StringDecoder.decode("", ""), sourceTag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        finish();
    }

    /**
     * Every exit, the timeout task included, passes through here, so the queued timeout is cleared
     * before the activity ends. Removing a callback that is not queued has no effect.
     */
    @Override
    public void finish() {
        if (handlerRef != null) {
            Handler h = (Handler) handlerRef.get();
            if (h != null) {
                h.removeCallbacks(timeoutTask);
            }
        }

        super.finish();
    }

    /**
     * Places the window at the top with a wrap-content height. FLAG_NOT_TOUCH_MODAL sends touches
     * outside the window's area to the windows underneath.
     */
    public final void configureWindow() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.gravity = Gravity.TOP;
        lp.width = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(18);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setAttributes(lp);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }


    /**
     * Looks up the views, starts a single countdown on the action button, then selects the content
     * by type. Types 1 and 7 share the same content. caches is read only by types 2 and 5. Types
     * outside 1–5 and 7 fall through, and the layout's default content stays.
     */
    public final void setupContent(int type, int caches) {
        closeButton = findViewById(R.id.reminder_close);
        closeButton.setOnClickListener(this::onCloseClicked);

        messageView = findViewById(R.id.reminder_text);
        iconView = findViewById(R.id.reminder_image);
        actionButton = findViewById(R.id.reminder_button);

        // The null check keeps a repeated call from attaching a second timer to the button.
        if (countdownTimer == null) {
            countdownTimer = new CountdownTimer(actionButton, null);
            countdownTimer.start();
        }

        if (type == 1) {
            // The formatted value ranges from 200.0 to 699.99. For example, nextInt returning
            // 12345 gives (12345 + 20000) / 100 = 323.45.
            messageView.setText(getResources().getString(R.string.Q0, "" + ((new Random().nextInt(50000) + 20000) / 100f)));
            actionButton.setText(R.string.K0);
            actionButton.setOnClickListener(v -> onType1Clicked(type, v));
            iconView.setImageResource(R.mipmap.u);
        } else if (type == 2) {
            // The inserted count lies between 2 and 20 inclusive.
            messageView.setText(messageView.getContext().getResources().getString(R.string.P0, "" + (new Random().nextInt(19) + 2)));
            // With a positive caches value, the P0 text is overwritten by f0, built from caches
            // and a decoded suffix.
            if (caches > 0) {
                String suffix = caches + StringDecoder.decode("", "");
                String msgStr = getString(R.string.f0, suffix);
                // The colored range begins at the suffix's first occurrence in the built string
                // and spans the suffix's length.
                int start = msgStr.indexOf(suffix);
                int end = start + suffix.length();
                SpannableString spanText = new SpannableString(msgStr);
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                messageView.setText(spanText);
            }

            actionButton.setText(R.string.J0);
            actionButton.setOnClickListener(v -> onType2Clicked(type, v));
            iconView.setImageResource(R.mipmap.t);
        } else if (type == 3) {
            messageView.setText(R.string.S0);
            actionButton.setText(R.string.M0);
            actionButton.setOnClickListener(v -> onType3Clicked(type, v));
            iconView.setImageResource(R.mipmap.w);
        } else if (type == 4) {
            messageView.setText(R.string.R0);
            actionButton.setText(R.string.L0);
            actionButton.setOnClickListener(v -> onType4Clicked(type, v));
            iconView.setImageResource(R.mipmap.v);
        } else if (type == 5) {
            messageView.setText(R.string.N0);

            // A positive caches value replaces N0 with O0, which holds a random count from 2 to
            // 20.
            if (caches > 0) {
                messageView.setText(messageView.getContext().getResources().getString(R.string.O0, "" + (new Random().nextInt(19) + 2)));
            }

            actionButton.setText(R.string.I0);
            actionButton.setOnClickListener(v -> onType5Clicked(type, v));
            iconView.setImageResource(R.mipmap.s);
        } else if (type == 7) {
            messageView.setText(getResources().getString(R.string.Q0, "" + ((new Random().nextInt(50000) + 20000) / 100f)));
            actionButton.setText(R.string.K0);
            actionButton.setOnClickListener(v -> onType7Clicked(type, v));
            iconView.setImageResource(R.mipmap.u);
        }
    }

    /**
     * The per-type handlers all drop the view and hand their captured type to launchMain.
     * MainActivity thus gets the type that chose the content.
     */
    public final void onType1Clicked(int type, View v) {
        launchMain(type);
    }

    public final void onType2Clicked(int type, View v) {
        launchMain(type);
    }

    public final void onType3Clicked(int type, View v) {
        launchMain(type);
    }

    public final void onType4Clicked(int type, View v) {
        launchMain(type);
    }

    public final void onType5Clicked(int type, View v) {
        launchMain(type);
    }

    public final void onType7Clicked(int type, View v) {
        launchMain(type);
    }

    /**
     * A close event is sent only when a non-empty key came with the intent. The flags stay false,
     * so both dismissal marks are then recorded.
     */
    public final void onCloseClicked(View v) {
        if (!TextUtils.isEmpty(notificationKey)) {
            Action action = EventLogger.getInstance().key(notificationKey).closeType(2);
            action.send();
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any throwable is discarded. Later steps, such as queuing the timeout, are skipped when
        // an earlier one fails.
        try {
            super.onCreate(savedInstanceState);

            // Only on API level 29 and higher.
            if (Build.VERSION.SDK_INT > 28) {
                CleanNotificationHelper.cancelNotifications(this);
            }

            // The title feature has to be requested before setContentView, or the framework
            // throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.i);

            SessionTimer.ensureDefaultFlags();

            IntentExtras.markShown(getIntent());

            notificationKey = getIntent().getStringExtra(StringDecoder.decode("", ""));
            sourceTag = getIntent().getStringExtra(StringDecoder.decode("", ""));

            configureWindow();

            int type = getIntent().getIntExtra(StringDecoder.decode("", ""), -1);
            // Both extras fall back to -1. The second is handed to setupContent as caches, where 0
            // or less leaves the text unchanged.
            int id = getIntent().getIntExtra(StringDecoder.decode("", ""), -1);
            setupContent(type, id);

            // With no type, the activity closes right away without queuing the timeout.
            // setupContent has already run by then, but it matched no branch.
            if (type == -1) {
                finish();
            } else {
                handlerRef = new WeakReference(this.handler);
                // 60,000 ms, one minute.
                this.handler.postDelayed(timeoutTask, 1000 * 60);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stays null if onCreate failed before setupContent ran.
        if (countdownTimer != null) {
            countdownTimer.release();
        }

        // Reached for every exit that skipped launchMain, the timeout included.
        if (!closedByUser) {
            IntentExtras.markDismissed(getIntent(), false);
            closedByUser = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK returns false without calling super.onKeyDown, so the Activity skips its own
        // handling of that press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * The new intent replaces getIntent() and is marked shown. The content, key, source and
     * timeout from onCreate are not rebuilt.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        SessionTimer.ensureDefaultFlags();

        setIntent(intent);
        IntentExtras.markShown(getIntent());
    }

    @Override
    public void onPause() {
        // Any failure in super.onPause is discarded, so the countdown still pauses.
        try {
            super.onPause();
        } catch (Throwable e) {
        }

        if (countdownTimer != null) {
            countdownTimer.onPause();
        }
    }

    @Override
    public void onResume() {
        // Any failure in super.onResume is discarded, so the countdown still resumes.
        try {
            super.onResume();
        } catch (Throwable e) {
        }

        if (countdownTimer != null) {
            countdownTimer.onResume();
        }
    }

    @Override
    public void onStop() {
        // On a normal exit this comes before onDestroy, so the true-flag dismissal is recorded
        // first.
        super.onStop();

        if (!launchedMain) {
            IntentExtras.markDismissed(getIntent(), true);
            launchedMain = false;
        }
    }

    /**
     * Non-static inner class, so calling finish() goes through the override that clears the queued
     * callback.
     */
    public class FinishTask implements Runnable {
        @Override
        public void run() {
            finish();
        }
    }
}
