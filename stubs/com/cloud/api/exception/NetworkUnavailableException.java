/*
 * Stands in for the maker's networking library (not served): the failure raised when there is no
 * network.
 */
package com.cloud.api.exception;

import java.io.IOException;

/**
 * Thrown when a request cannot be sent because no network is connected.
 */
public class NetworkUnavailableException extends IOException {
}
