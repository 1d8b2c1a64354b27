/*
 * Callback pair that receives either the response bytes or an integer error code.
 */
package com.synorex.utils;

public interface HttpConnectionCallback {
	public void connectionCompletedSuccessfully(byte data[]);
	public void connectionFaliedWithError(int error);
}
