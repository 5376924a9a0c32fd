package unnamed;

import android.view.View;

/** How a list row comes in: it fades and slides up, each row a little after the one before. */
public class ItemAnimation {
    public void start(View view, int position) {
        view.setAlpha(0f);
        view.setTranslationY(view.getResources().getDisplayMetrics().density * 24);
        view.animate().alpha(1f).translationY(0f).setStartDelay(position * 80L).setDuration(300L).start();
    }

    public void stop(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setTranslationY(0f);
    }
}
