/*
 * Type of the QR view's delegate, which the animator listener casts to RestoreQrcodeActivity.
 */
package com.sybelix;

public interface QrDecodeDelegate {}
