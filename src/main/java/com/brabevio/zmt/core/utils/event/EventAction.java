package com.brabevio.zmt.core.utils.event;

/**
 * Carries one value from a list or adapter to the screen that listens to it.
 */
public class EventAction<T> {
    private final T obj;
    private int type;

    public EventAction(T obj) {
        this.obj = obj;
    }

    public T getObj() {
        return obj;
    }

    /**
     * What the listener is asked to do with obj, e.g. 0 to leave a board and 1 to join it.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
