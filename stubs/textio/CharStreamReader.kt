// Stand-in for a library character stream reader: decodes an InputStream.
package textio

import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class CharStreamReader(stream: InputStream, charset: Charset) : InputStreamReader(stream, charset)
