/*
 * Stand-in for the push SDK's result of a notification click (com.tencent.android.tpush), not the SDK
 * itself. Nothing in the app reads it, so it holds nothing.
 */
package com.tencent.android.tpush;

/**
 * Empty here, unlike the SDK's, which carries message fields.
 */
public class XGPushClickedResult {
}
