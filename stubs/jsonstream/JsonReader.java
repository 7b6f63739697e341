// Stand-in for gson's JsonReader with its strictness as an int (com.google.gson.stream): 1 lenient, 2 legacy strict, 3 strict.
package jsonstream;

import com.google.gson.Strictness;
import java.io.Reader;

public class JsonReader extends com.google.gson.stream.JsonReader {
    public JsonReader(Reader in) {
        super(in);
    }

    public int getParseMode() {
        return getStrictness().ordinal() + 1;
    }

    public void setParseMode(int mode) {
        setStrictness(Strictness.values()[mode - 1]);
    }
}
