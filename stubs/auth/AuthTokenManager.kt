// Stand-in for the Facebook SDK's AuthenticationTokenManager (com.facebook), the same class under the name AppHelpers uses.
package auth

typealias AuthTokenManager = com.facebook.AuthenticationTokenManager
