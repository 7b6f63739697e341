// Stand-in for the VK SDK's NewsfeedService (com.vk.sdk.api.newsfeed): each method decodes a response tree.
package com.vk.sdk.api.newsfeed;

import com.google.gson.o_2;
import com.vk.sdk.api.ApiResponse;

public final class NewsfeedService {
    public static ApiResponse l(o_2 r) {
        return new ApiResponse("NewsfeedService.l", r);
    }

    public static ApiResponse o(o_2 r) {
        return new ApiResponse("NewsfeedService.o", r);
    }

    public static ApiResponse m(o_2 r) {
        return new ApiResponse("NewsfeedService.m", r);
    }

    public static ApiResponse c(o_2 r) {
        return new ApiResponse("NewsfeedService.c", r);
    }

    public static ApiResponse e(o_2 r) {
        return new ApiResponse("NewsfeedService.e", r);
    }

    public static ApiResponse r(o_2 r) {
        return new ApiResponse("NewsfeedService.r", r);
    }

    public static ApiResponse j(o_2 r) {
        return new ApiResponse("NewsfeedService.j", r);
    }

    public static ApiResponse n(o_2 r) {
        return new ApiResponse("NewsfeedService.n", r);
    }

    public static ApiResponse k(o_2 r) {
        return new ApiResponse("NewsfeedService.k", r);
    }

    public static ApiResponse d(o_2 r) {
        return new ApiResponse("NewsfeedService.d", r);
    }

    public static ApiResponse i(o_2 r) {
        return new ApiResponse("NewsfeedService.i", r);
    }

    public static ApiResponse p(o_2 r) {
        return new ApiResponse("NewsfeedService.p", r);
    }

    public static ApiResponse f(o_2 r) {
        return new ApiResponse("NewsfeedService.f", r);
    }
}
