/*
 * Stand-in for an in-app billing purchase record.
 */
package com.synorex.inapputil;

/**
 * Empty here; the real record carries the SKU, token and order details.
 */
public class Purchase {
}
