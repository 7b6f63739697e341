// Stand-in for DivKit's TYPE_VALIDATOR (com.yandex.div.internal.parser): a type name must not be empty.
package com.yandex.div.internal.parser;

public final class JsonTopologicalSorting {
    public static boolean a(String type) {
        return !type.isEmpty();
    }
}
