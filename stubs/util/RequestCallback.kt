// Stand-in for the Facebook SDK's GraphRequest.Callback (com.facebook), used only as a type.
package util

interface RequestCallback
