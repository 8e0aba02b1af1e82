package com.telvalix.common.utils.eventbus;

/**
 * The payload of an event posted through LiveEventBusUtils.
 */
public class LiveEventBusData {
    private LiveEventBusData() {
    }

    public static class Builder {
        public LiveEventBusData build() {
            return new LiveEventBusData();
        }
    }
}
