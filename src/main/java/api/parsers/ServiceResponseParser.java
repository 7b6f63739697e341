/*
 * One class, switched on a final integer index, serves as an ApiResponseParser over
 * MessagesService and NewsfeedService and also as a value and list validator for JSON parsing. For
 * parsing, indexes 0 to 11 go to MessagesService, and 17 to 28 plus every other value go to
 * NewsfeedService. For value validation, 12 to 14 have their own cases and all other indexes share
 * the default. Both switches read the same index, so one value picks a parse target and a
 * validator together, while list validation ignores it.
 */
package api.parsers;

import com.google.gson.JsonElement;
import com.vk.sdk.api.ApiResponseParser;
import com.vk.sdk.api.messages.MessagesService;
import com.vk.sdk.api.newsfeed.NewsfeedService;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class ServiceResponseParser implements ApiResponseParser, ValueValidator, ListValidator {

    /**
     * Read by both switches, so a single value selects the parse method and the value validator at
     * once.
     */
    public final int index;

    public ServiceResponseParser(int index) {
        this.index = index;
    }

    // com.yandex.div.internal.parser.ValueValidator
    @Override
    public boolean isValid(Object obj) {
        // Cases 12 and 14 and the default cast to String, so a non-String value throws
        // ClassCastException there; only case 13 accepts any Object.
        switch (this.index) {
            case 12:
                return JsonFieldParser.a((String) obj);
            case 13:
                return JsonParsers.d(obj);
            case 14:
                return JsonParsers.a((String) obj);
            // Taken for every index except 12 to 14, including all indexes used for parsing.
            default:
                return JsonTopologicalSorting.a((String) obj);
        }
    }

    @Override
    public Object parseResponse(JsonElement response) {
        switch (this.index) {
            case 0:
                return MessagesService.s(response);
            case 1:
                return MessagesService.f(response);
            case 2:
                return MessagesService.A(response);
            case 3:
                return MessagesService.z(response);
            case 4:
                return MessagesService.n(response);
            case 5:
                return MessagesService.q(response);
            case 6:
                return MessagesService.O(response);
            case 7:
                return MessagesService.L(response);
            case 8:
                return MessagesService.d(response);
            case 9:
                return MessagesService.j(response);
            case 10:
                return MessagesService.v(response);
            case 11:
                return MessagesService.T(response);
            // Indexes 12 to 16 have no case in this switch and reach the default branch.
            case 17:
                return NewsfeedService.l(response);
            case 18:
                return NewsfeedService.o(response);
            case 19:
                return NewsfeedService.m(response);
            case 20:
                return NewsfeedService.c(response);
            case 21:
                return NewsfeedService.e(response);
            case 22:
                return NewsfeedService.r(response);
            case 23:
                return NewsfeedService.j(response);
            case 24:
                return NewsfeedService.n(response);
            case 25:
                return NewsfeedService.k(response);
            case 26:
                return NewsfeedService.d(response);
            case 27:
                return NewsfeedService.i(response);
            case 28:
                return NewsfeedService.p(response);
            // Reached by 12 to 16, by 29 and above, and by negative indexes.
            default:
                return NewsfeedService.f(response);
        }
    }

    /**
     * Ignores the index, so every instance validates lists the same way.
     */
    @Override
    public boolean isValid(List list) {
        return JsonParsers.c(list);
    }
}
