/*
 * Picks one of thirty static parse methods on MessagesService by an integer fixed at construction,
 * so a single ApiResponseParser class can stand in for many response shapes. parseResponse passes
 * the raw Gson JsonElement straight through and returns whatever the chosen method returns, typed
 * only as Object, so callers must cast to the type they expect. Any index outside 0 to 28,
 * including negatives, goes to the default branch rather than failing.
 */
package api.parsers;

import com.google.gson.JsonElement;
import com.vk.sdk.api.ApiResponseParser;
import com.vk.sdk.api.messages.MessagesService;

public final class MessagesResponseParser implements ApiResponseParser {

    /**
     * The field is final, so the choice is made once; it is the only state parseResponse reads.
     */
    public final int index;

    /**
     * Any int is accepted here without a range check, so an unlisted value only shows its effect
     * at parse time, through the default branch.
     */
    public MessagesResponseParser(int index) {
        this.index = index;
    }

    @Override
    public final Object parseResponse(JsonElement response) {
        // No case inspects the response; the index alone decides which method receives it.
        switch (this.index) {
            case 0:
                return MessagesService.N(response);
            case 1:
                return MessagesService.b(response);
            case 2:
                return MessagesService.i(response);
            case 3:
                return MessagesService.r(response);
            case 4:
                return MessagesService.E(response);
            case 5:
                return MessagesService.S(response);
            case 6:
                return MessagesService.D(response);
            case 7:
                return MessagesService.e(response);
            case 8:
                return MessagesService.J(response);
            case 9:
                return MessagesService.B(response);
            case 10:
                return MessagesService.g(response);
            case 11:
                return MessagesService.h(response);
            case 12:
                return MessagesService.t(response);
            case 13:
                return MessagesService.H(response);
            case 14:
                return MessagesService.o(response);
            case 15:
                return MessagesService.R(response);
            case 16:
                return MessagesService.Q(response);
            case 17:
                return MessagesService.x(response);
            case 18:
                return MessagesService.M(response);
            case 19:
                return MessagesService.m(response);
            case 20:
                return MessagesService.p(response);
            case 21:
                return MessagesService.C(response);
            case 22:
                return MessagesService.K(response);
            case 23:
                return MessagesService.c(response);
            case 24:
                return MessagesService.l(response);
            case 25:
                return MessagesService.a(response);
            case 26:
                return MessagesService.P(response);
            case 27:
                return MessagesService.k(response);
            case 28:
                return MessagesService.I(response);
            // Reached for index 29 and for every unlisted value, so -1 and 100 both end here.
            default:
                return MessagesService.y(response);
        }
    }
}
