// Stand-in for the Facebook SDK's AccessToken (com.facebook), used only as a type.
package dispatch

class AccessToken
