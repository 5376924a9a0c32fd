package unnamed;

import java.util.concurrent.Executor;

/** Observable under its short names: c = create, l = subscribeOn, h = subscribe. */
public class rz5 extends Observable {
    private rz5(OnSubscribe source) {
        super(source);
    }

    public static rz5 c(OnSubscribe source) {
        return new rz5(source);
    }

    public rz5 l(Executor scheduler) {
        subscribeOn(scheduler);
        return this;
    }

    public void h() {
        subscribe();
    }
}
