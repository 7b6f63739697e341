// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder settings: how JsonEncoder writes
package jsonencoding

class EncoderConfig(val indentation: String, val ignoreNullValues: Boolean, val dateFormat: String?, val encodeDefaults: Boolean)
