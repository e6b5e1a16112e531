package com.wellebex.common.network;

/**
 * Body text or error message of an OkHttpUtils request.
 */
public interface OkHttpCallback extends Callback<String> {
}
