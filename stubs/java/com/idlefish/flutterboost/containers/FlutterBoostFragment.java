/*
 * Stand-in for FlutterBoost's page container (FlutterBoost is not served): a blank view where the
 * Flutter page would draw, with the page's url, params and unique id kept.
 */
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.Map;

public class FlutterBoostFragment extends Fragment {
    private String url;
    private Map<String, Object> urlParams;
    private String uniqueId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public static class CachedEngineFragmentBuilder {
        private final FlutterBoostFragment fragment = new FlutterBoostFragment();

        public CachedEngineFragmentBuilder url(String url) {
            fragment.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            fragment.urlParams = params;
            return this;
        }

        public CachedEngineFragmentBuilder uniqueId(String uniqueId) {
            fragment.uniqueId = uniqueId;
            return this;
        }

        public FlutterBoostFragment build() {
            return fragment;
        }
    }
}
