// Stand-in for the VK SDK's MessagesService (com.vk.sdk.api.messages): each method decodes a response tree.
package com.vk.sdk.api.messages;

import com.google.gson.o_2;
import com.vk.sdk.api.ApiResponse;

public final class MessagesService {
    public static ApiResponse N(o_2 r) {
        return new ApiResponse("MessagesService.N", r);
    }

    public static ApiResponse b(o_2 r) {
        return new ApiResponse("MessagesService.b", r);
    }

    public static ApiResponse i(o_2 r) {
        return new ApiResponse("MessagesService.i", r);
    }

    public static ApiResponse r(o_2 r) {
        return new ApiResponse("MessagesService.r", r);
    }

    public static ApiResponse E(o_2 r) {
        return new ApiResponse("MessagesService.E", r);
    }

    public static ApiResponse S(o_2 r) {
        return new ApiResponse("MessagesService.S", r);
    }

    public static ApiResponse D(o_2 r) {
        return new ApiResponse("MessagesService.D", r);
    }

    public static ApiResponse e(o_2 r) {
        return new ApiResponse("MessagesService.e", r);
    }

    public static ApiResponse J(o_2 r) {
        return new ApiResponse("MessagesService.J", r);
    }

    public static ApiResponse B(o_2 r) {
        return new ApiResponse("MessagesService.B", r);
    }

    public static ApiResponse g(o_2 r) {
        return new ApiResponse("MessagesService.g", r);
    }

    public static ApiResponse h(o_2 r) {
        return new ApiResponse("MessagesService.h", r);
    }

    public static ApiResponse t(o_2 r) {
        return new ApiResponse("MessagesService.t", r);
    }

    public static ApiResponse H(o_2 r) {
        return new ApiResponse("MessagesService.H", r);
    }

    public static ApiResponse o(o_2 r) {
        return new ApiResponse("MessagesService.o", r);
    }

    public static ApiResponse R(o_2 r) {
        return new ApiResponse("MessagesService.R", r);
    }

    public static ApiResponse Q(o_2 r) {
        return new ApiResponse("MessagesService.Q", r);
    }

    public static ApiResponse x(o_2 r) {
        return new ApiResponse("MessagesService.x", r);
    }

    public static ApiResponse M(o_2 r) {
        return new ApiResponse("MessagesService.M", r);
    }

    public static ApiResponse m(o_2 r) {
        return new ApiResponse("MessagesService.m", r);
    }

    public static ApiResponse p(o_2 r) {
        return new ApiResponse("MessagesService.p", r);
    }

    public static ApiResponse C(o_2 r) {
        return new ApiResponse("MessagesService.C", r);
    }

    public static ApiResponse K(o_2 r) {
        return new ApiResponse("MessagesService.K", r);
    }

    public static ApiResponse c(o_2 r) {
        return new ApiResponse("MessagesService.c", r);
    }

    public static ApiResponse l(o_2 r) {
        return new ApiResponse("MessagesService.l", r);
    }

    public static ApiResponse a(o_2 r) {
        return new ApiResponse("MessagesService.a", r);
    }

    public static ApiResponse P(o_2 r) {
        return new ApiResponse("MessagesService.P", r);
    }

    public static ApiResponse k(o_2 r) {
        return new ApiResponse("MessagesService.k", r);
    }

    public static ApiResponse I(o_2 r) {
        return new ApiResponse("MessagesService.I", r);
    }

    public static ApiResponse y(o_2 r) {
        return new ApiResponse("MessagesService.y", r);
    }

    public static ApiResponse s(o_2 r) {
        return new ApiResponse("MessagesService.s", r);
    }

    public static ApiResponse f(o_2 r) {
        return new ApiResponse("MessagesService.f", r);
    }

    public static ApiResponse A(o_2 r) {
        return new ApiResponse("MessagesService.A", r);
    }

    public static ApiResponse z(o_2 r) {
        return new ApiResponse("MessagesService.z", r);
    }

    public static ApiResponse n(o_2 r) {
        return new ApiResponse("MessagesService.n", r);
    }

    public static ApiResponse q(o_2 r) {
        return new ApiResponse("MessagesService.q", r);
    }

    public static ApiResponse O(o_2 r) {
        return new ApiResponse("MessagesService.O", r);
    }

    public static ApiResponse L(o_2 r) {
        return new ApiResponse("MessagesService.L", r);
    }

    public static ApiResponse d(o_2 r) {
        return new ApiResponse("MessagesService.d", r);
    }

    public static ApiResponse j(o_2 r) {
        return new ApiResponse("MessagesService.j", r);
    }

    public static ApiResponse v(o_2 r) {
        return new ApiResponse("MessagesService.v", r);
    }

    public static ApiResponse T(o_2 r) {
        return new ApiResponse("MessagesService.T", r);
    }
}
