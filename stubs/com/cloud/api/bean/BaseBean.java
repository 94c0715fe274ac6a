/*
 * Stands in for the maker's networking library (not served): the common parent of the app's beans.
 */
package com.cloud.api.bean;

import java.io.Serializable;

/**
 * Parent of every request and response bean. Serializable, so beans can travel in Intents and
 * Bundles.
 */
public class BaseBean implements Serializable {
}
