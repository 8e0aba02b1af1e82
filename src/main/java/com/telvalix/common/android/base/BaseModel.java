package com.telvalix.common.android.base;

/**
 * Base of the models that request data without a view.
 */
public class BaseModel {
}
