/*
 * Outcomes a licence fetch can report to its listener when it doesn't succeed.
 */
package com.qualevik.licenses.model;

public enum FetchError {
    SERVER_COMMUNICATION_ERROR, LICENSE_EXPIRED_ERROR, DATA_PARSING_ERROR
}
