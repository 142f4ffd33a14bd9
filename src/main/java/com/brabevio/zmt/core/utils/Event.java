package com.brabevio.zmt.core.utils;

/**
 * Wraps a LiveData value so that it is handled once: getContentIfHandled returns the content the
 * first time and null afterwards, so a re-attached observer does not act on it again.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
