// Stand-in for Firebase Analytics' service owner (zzoa), used only as a type.
package components

class ServiceOwner
