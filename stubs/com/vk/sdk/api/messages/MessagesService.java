// Stand-in for the VK SDK's MessagesService (com.vk.sdk.api.messages): each method decodes a response tree.
package com.vk.sdk.api.messages;

import com.google.gson.JsonElement;
import com.vk.sdk.api.ApiResponse;

/**
 * Each method returns the same untyped result: the tree decoded by gson into plain maps, lists,
 * strings, doubles and booleans, or null for a JSON null, labelled only with that method's name.
 * The VK SDK's own parsers decode each reply into a typed response class instead.
 */
public final class MessagesService {
    public static ApiResponse N(JsonElement r) {
        return new ApiResponse("MessagesService.N", r);
    }

    public static ApiResponse b(JsonElement r) {
        return new ApiResponse("MessagesService.b", r);
    }

    public static ApiResponse i(JsonElement r) {
        return new ApiResponse("MessagesService.i", r);
    }

    public static ApiResponse r(JsonElement r) {
        return new ApiResponse("MessagesService.r", r);
    }

    public static ApiResponse E(JsonElement r) {
        return new ApiResponse("MessagesService.E", r);
    }

    public static ApiResponse S(JsonElement r) {
        return new ApiResponse("MessagesService.S", r);
    }

    public static ApiResponse D(JsonElement r) {
        return new ApiResponse("MessagesService.D", r);
    }

    public static ApiResponse e(JsonElement r) {
        return new ApiResponse("MessagesService.e", r);
    }

    public static ApiResponse J(JsonElement r) {
        return new ApiResponse("MessagesService.J", r);
    }

    public static ApiResponse B(JsonElement r) {
        return new ApiResponse("MessagesService.B", r);
    }

    public static ApiResponse g(JsonElement r) {
        return new ApiResponse("MessagesService.g", r);
    }

    public static ApiResponse h(JsonElement r) {
        return new ApiResponse("MessagesService.h", r);
    }

    public static ApiResponse t(JsonElement r) {
        return new ApiResponse("MessagesService.t", r);
    }

    public static ApiResponse H(JsonElement r) {
        return new ApiResponse("MessagesService.H", r);
    }

    public static ApiResponse o(JsonElement r) {
        return new ApiResponse("MessagesService.o", r);
    }

    public static ApiResponse R(JsonElement r) {
        return new ApiResponse("MessagesService.R", r);
    }

    public static ApiResponse Q(JsonElement r) {
        return new ApiResponse("MessagesService.Q", r);
    }

    public static ApiResponse x(JsonElement r) {
        return new ApiResponse("MessagesService.x", r);
    }

    public static ApiResponse M(JsonElement r) {
        return new ApiResponse("MessagesService.M", r);
    }

    public static ApiResponse m(JsonElement r) {
        return new ApiResponse("MessagesService.m", r);
    }

    public static ApiResponse p(JsonElement r) {
        return new ApiResponse("MessagesService.p", r);
    }

    public static ApiResponse C(JsonElement r) {
        return new ApiResponse("MessagesService.C", r);
    }

    public static ApiResponse K(JsonElement r) {
        return new ApiResponse("MessagesService.K", r);
    }

    public static ApiResponse c(JsonElement r) {
        return new ApiResponse("MessagesService.c", r);
    }

    public static ApiResponse l(JsonElement r) {
        return new ApiResponse("MessagesService.l", r);
    }

    public static ApiResponse a(JsonElement r) {
        return new ApiResponse("MessagesService.a", r);
    }

    public static ApiResponse P(JsonElement r) {
        return new ApiResponse("MessagesService.P", r);
    }

    public static ApiResponse k(JsonElement r) {
        return new ApiResponse("MessagesService.k", r);
    }

    public static ApiResponse I(JsonElement r) {
        return new ApiResponse("MessagesService.I", r);
    }

    public static ApiResponse y(JsonElement r) {
        return new ApiResponse("MessagesService.y", r);
    }

    public static ApiResponse s(JsonElement r) {
        return new ApiResponse("MessagesService.s", r);
    }

    public static ApiResponse f(JsonElement r) {
        return new ApiResponse("MessagesService.f", r);
    }

    public static ApiResponse A(JsonElement r) {
        return new ApiResponse("MessagesService.A", r);
    }

    public static ApiResponse z(JsonElement r) {
        return new ApiResponse("MessagesService.z", r);
    }

    public static ApiResponse n(JsonElement r) {
        return new ApiResponse("MessagesService.n", r);
    }

    public static ApiResponse q(JsonElement r) {
        return new ApiResponse("MessagesService.q", r);
    }

    public static ApiResponse O(JsonElement r) {
        return new ApiResponse("MessagesService.O", r);
    }

    public static ApiResponse L(JsonElement r) {
        return new ApiResponse("MessagesService.L", r);
    }

    public static ApiResponse d(JsonElement r) {
        return new ApiResponse("MessagesService.d", r);
    }

    public static ApiResponse j(JsonElement r) {
        return new ApiResponse("MessagesService.j", r);
    }

    public static ApiResponse v(JsonElement r) {
        return new ApiResponse("MessagesService.v", r);
    }

    public static ApiResponse T(JsonElement r) {
        return new ApiResponse("MessagesService.T", r);
    }
}
