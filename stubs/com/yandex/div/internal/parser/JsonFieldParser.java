// Stand-in for a DivKit string validator (com.yandex.div.internal.parser): a value must not be empty.
package com.yandex.div.internal.parser;

public final class JsonFieldParser {
    public static boolean a(String value) {
        return !value.isEmpty();
    }
}
