// Stand-in for the Facebook SDK's FacebookException (com.facebook).
package auth

class ValidationException(message: String) : RuntimeException(message)
