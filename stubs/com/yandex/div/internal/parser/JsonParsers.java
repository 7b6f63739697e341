// Stand-in for DivKit's JsonParser validators (com.yandex.div.internal.parser): ALWAYS_VALID_STRING (a), ALWAYS_VALID_LIST (c), ALWAYS_VALID (d).
package com.yandex.div.internal.parser;

import java.util.List;

public final class JsonParsers {
    public static boolean a(String value) {
        return true;
    }

    public static boolean c(List<?> list) {
        return true;
    }

    public static boolean d(Object value) {
        return true;
    }
}
