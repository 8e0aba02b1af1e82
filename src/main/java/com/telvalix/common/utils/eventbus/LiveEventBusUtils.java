package com.telvalix.common.utils.eventbus;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * An event bus on LiveData: one MutableLiveData per key, observed forever.
 */
public class LiveEventBusUtils {
    private static final Map<String, MutableLiveData<LiveEventBusData>> sBus = new HashMap<>();

    private static synchronized MutableLiveData<LiveEventBusData> get(String key) {
        MutableLiveData<LiveEventBusData> liveData = sBus.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            sBus.put(key, liveData);
        }
        return liveData;
    }

    /**
     * Observes key from now on (main thread). Events posted before registering are not delivered.
     */
    public static void registerLiveEventBus(String key, Observer<LiveEventBusData> observer) {
        MutableLiveData<LiveEventBusData> liveData = get(key);
        // observeForever hands the last value at once to a new observer: skip that one.
        boolean[] skip = {liveData.getValue() != null};
        liveData.observeForever(data -> {
            if (skip[0]) {
                skip[0] = false;
            } else {
                observer.onChanged(data);
            }
        });
    }

    /**
     * Delivers data to the observers of key: at once on the main thread, else through the main
     * looper.
     */
    public static void postLiveEventBus(String key, LiveEventBusData data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            get(key).setValue(data);
        } else {
            get(key).postValue(data);
        }
    }
}
