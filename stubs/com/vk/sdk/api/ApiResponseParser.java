// Stand-in for the VK SDK's ApiResponseParser (com.vk.api.sdk): turns the "response" tree into a result.
package com.vk.sdk.api;

import com.google.gson.JsonElement;

public interface ApiResponseParser<T> {
    T parseResponse(JsonElement response);
}
