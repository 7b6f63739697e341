// Stand-in for ExoPlayer's ParsableByteArray (com.google.android.exoplayer2.util): reads a byte array from a position.
package mediautil;

import java.nio.charset.Charset;

public class ParsableBytes {
    private final byte[] data;
    private int position;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Takes any position, unlike ExoPlayer, which throws below 0 or past the limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }
}
