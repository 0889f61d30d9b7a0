package app.event;

import com.obvetor.changshua.merchants.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

public final class EventPoster {
    /**
     * Wraps the text in an EventMessage and passes it to eventBus.post; eventBus must not be null.
     */
    public static void postMessage(String message, EventBus eventBus)
    {
        eventBus.post(new EventMessage(message));
    }
}
