package com.telvalix.common.android.base;

import java.io.Serializable;

/**
 * Base of the data handed to a screen in its Intent or arguments (key "BASE_BUNDLE_DATA").
 */
public class BaseBundleData implements Serializable {
}
