// Stand-in for gson's JsonElement under its R8 name (com.google.gson): carries the "response" tree handed to a VK parser.
package com.google.gson;

public final class o_2 extends JsonElement {
    public final JsonElement tree;

    public o_2(JsonElement tree) {
        this.tree = tree;
    }

    @Override
    public o_2 deepCopy() {
        return new o_2(tree.deepCopy());
    }
}
