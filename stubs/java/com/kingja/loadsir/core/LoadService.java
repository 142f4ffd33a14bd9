/*
 * Stand-in for LoadSir's service (LoadSir is not served). It puts a frame in the target's place in
 * its parent, with the target inside, and shows one state at a time in that frame: the target for
 * SuccessCallback, else the state's own layout, built on first use.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {
    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout frame;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private final Map<Class<? extends Callback>, Callback.Transport> transports = new HashMap<>();
    private Class<? extends Callback> current;

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.target = target;
        this.onReloadListener = onReloadListener;
        frame = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        parent.addView(frame, index, params);
        frame.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showCallback(loadSir.defaultCallback);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (callback != SuccessCallback.class && !loadSir.callbacks.contains(callback)) {
            throw new IllegalArgumentException(callback.getSimpleName() + " is not registered");
        }
        current = callback;
        View shown = callback == SuccessCallback.class ? target : viewOf(callback);
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Callback.Transport transport) {
        transports.put(callback, transport);
        View view = views.get(callback);
        if (view != null) {
            transport.order(frame.getContext(), view);
        }
        return this;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public FrameLayout getLoadLayout() {
        return frame;
    }

    private View viewOf(Class<? extends Callback> callback) {
        View view = views.get(callback);
        if (view == null) {
            try {
                view = callback.getDeclaredConstructor().newInstance().createView(frame.getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // A click on any state's view calls the reload listener with no null check, so a
            // service registered with a null listener fails on that click in this stub, unlike
            // LoadSir, which checks for null.
            view.setOnClickListener(v -> onReloadListener.onReload(v));
            frame.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            views.put(callback, view);
            Callback.Transport transport = transports.get(callback);
            if (transport != null) {
                transport.order(frame.getContext(), view);
            }
        }
        return view;
    }
}
