/*
 * Callback contract of MyHttpUtils.post; a JSONException thrown from onResponse is turned by post
 * into an onFailure call.
 */
package com.example.myapplication.request;

import org.json.JSONException;

/**
 * Answered on the main thread: onResponse or onFailure, then onFinish.
 */
public interface MyHttpCallBack {

    void onFinish();

    void onResponse(String result) throws JSONException;

    void onFailure(String error_msg);
}
