// Stand-in for firebase-encoders' EncodingException: a value could not be encoded
package encoders

class EncodingException(message: String, cause: Throwable?) : RuntimeException(message, cause)
