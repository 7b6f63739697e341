// Stand-in for media3's Format: the sample MIME type and codecs string
package media

class RequestSpec(val id: String?, val codecs: String?)
