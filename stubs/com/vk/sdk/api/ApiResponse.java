// Stand-in for the VK SDK's response models (com.vk.sdk.api.*.dto): the tree decoded by gson, labelled with the service method that decoded it.
package com.vk.sdk.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class ApiResponse {
    private static final Gson GSON = new Gson();
    public final String method;
    public final Object body;

    public ApiResponse(String method, JsonElement response) {
        this.method = method;
        this.body = GSON.fromJson(response, Object.class);
    }
}
