/*
 * Stand-in for the in-app billing inventory: the products the user owns, which here is none.
 */
package com.synorex.inapputil;

public class Inventory {

	/**
	 * Always false; the real inventory answers from the purchases the store returned.
	 */
	public boolean hasPurchase(String sku) {
		return false;
	}
}
