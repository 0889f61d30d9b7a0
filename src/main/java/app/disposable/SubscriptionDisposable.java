package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionDisposable extends AtomicReference<ea.f_2> implements ca.b_2 {

    private static final long serialVersionUID = 5718521705281392066L;

    public SubscriptionDisposable(ea.f_2 run) {
        super(run);
    }

    @Override
    public void dispose() {
        if (this.get() != null) {
            // getAndSet(null) lets only one caller reach cancel; exceptions from cancel go to
            // j.g_2.C and ua.a_2.b and are not rethrown.
            ea.f_2 c = getAndSet(null);
            if (c != null) {
                try {
                    c.cancel();
                } catch (Exception ex) {
                    j.g_2.C(ex);
                    ua.a_2.b(ex);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
