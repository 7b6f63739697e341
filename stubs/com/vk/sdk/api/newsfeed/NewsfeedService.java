// Stand-in for the VK SDK's NewsfeedService (com.vk.sdk.api.newsfeed): each method decodes a response tree.
package com.vk.sdk.api.newsfeed;

import com.google.gson.JsonElement;
import com.vk.sdk.api.ApiResponse;

public final class NewsfeedService {
    /**
     * Each method here only labels the tree with its own name and decodes it into plain gson maps,
     * lists and numbers, where the VK SDK builds typed response models.
     */
    public static ApiResponse l(JsonElement r) {
        return new ApiResponse("NewsfeedService.l", r);
    }

    public static ApiResponse o(JsonElement r) {
        return new ApiResponse("NewsfeedService.o", r);
    }

    public static ApiResponse m(JsonElement r) {
        return new ApiResponse("NewsfeedService.m", r);
    }

    public static ApiResponse c(JsonElement r) {
        return new ApiResponse("NewsfeedService.c", r);
    }

    public static ApiResponse e(JsonElement r) {
        return new ApiResponse("NewsfeedService.e", r);
    }

    public static ApiResponse r(JsonElement r) {
        return new ApiResponse("NewsfeedService.r", r);
    }

    public static ApiResponse j(JsonElement r) {
        return new ApiResponse("NewsfeedService.j", r);
    }

    public static ApiResponse n(JsonElement r) {
        return new ApiResponse("NewsfeedService.n", r);
    }

    public static ApiResponse k(JsonElement r) {
        return new ApiResponse("NewsfeedService.k", r);
    }

    public static ApiResponse d(JsonElement r) {
        return new ApiResponse("NewsfeedService.d", r);
    }

    public static ApiResponse i(JsonElement r) {
        return new ApiResponse("NewsfeedService.i", r);
    }

    public static ApiResponse p(JsonElement r) {
        return new ApiResponse("NewsfeedService.p", r);
    }

    public static ApiResponse f(JsonElement r) {
        return new ApiResponse("NewsfeedService.f", r);
    }
}
