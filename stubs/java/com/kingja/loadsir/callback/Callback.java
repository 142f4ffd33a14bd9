/*
 * Stand-in for LoadSir's page state (LoadSir is not served): a state is a layout that a
 * LoadService shows in place of its target view.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    /** The layout of this state; 0 shows the target view itself. */
    protected abstract int onCreateView();

    public View createView(Context context) {
        return View.inflate(context, onCreateView(), null);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Lets a screen reach into a state's view, for its buttons. */
    public interface Transport {
        void order(Context context, View view);
    }
}
