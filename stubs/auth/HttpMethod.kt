// Stand-in for the Facebook SDK's HttpMethod (com.facebook).
package auth

enum class HttpMethod { POST }
