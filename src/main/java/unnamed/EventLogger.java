package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.beltalor.master.launcher.R;
import com.p6phe.co2d3.App;
import com.sdk.user.model.TrackProvider;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The app's entry to analytics: one shared logger that starts events by name or by key. It posts the sent events to
 * the report endpoint, and it is the user-model SDK's track provider, whose tracks become events.
 */
public class EventLogger extends Analytics2 implements TrackProvider {
    private static final EventLogger INSTANCE = new EventLogger();
    private static final int POST = 1;
    private static final Handler poster = new Handler(Looper.getMainLooper(), message -> {
        postQueued();
        return true;
    });

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public static Analytics2 get() {
        return INSTANCE;
    }

    /** An event whose name is set later with setEventName. */
    public static Analytics2 newEvent() {
        return new Action();
    }

    public EventBuilder addParam(String name) {
        return event(name);
    }

    public EventBuilder key(String key) {
        return event(key);
    }

    @Override
    public void track(String event, String description, JSONObject json) {
        EventBuilder builder = event(description);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            builder.put(key, json.opt(key));
        }
        builder.send();
    }

    /** Posts the sent events a second after the first of them, so that events sent together go out together. */
    static void schedulePost() {
        if (!poster.hasMessages(POST)) {
            poster.sendEmptyMessageDelayed(POST, 1000);
        }
    }

    /**
     * Posts each event waiting in the queue to the report endpoint, as a form of its name and its parameters. An
     * event that fails to go out waits in the queue for the next post.
     */
    public static void postQueued() {
        String url = reportEndpoint(App.getAppContext());
        List<Analytics2> events = new ArrayList<>();
        for (Analytics2 event = queue.poll(); event != null; event = queue.poll()) {
            events.add(event);
        }
        for (Analytics2 event : events) {
            Map<String, String> form = new LinkedHashMap<>();
            form.put("event", String.valueOf(event.getEventName()));
            for (Map.Entry<String, Object> param : event.getParams().entrySet()) {
                form.put(param.getKey(), String.valueOf(param.getValue()));
            }
            ReportClient.post("event", url, Collections.emptyMap(), form, answer -> Unit.INSTANCE, error -> {
                queue.add(event);
                return Unit.INSTANCE;
            });
        }
    }

    /** The report endpoint: the system property report.endpoint, else the app's setting. */
    static String reportEndpoint(Context context) {
        return System.getProperty("report.endpoint", context.getString(R.string.report_endpoint));
    }
}
