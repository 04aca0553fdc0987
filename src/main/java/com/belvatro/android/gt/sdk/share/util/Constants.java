/*
 * Shared constants of the share SDK; the classes that implement it read them unqualified.
 */
package com.belvatro.android.gt.sdk.share.util;

public interface Constants {
}
