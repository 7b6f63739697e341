// Stand-in for a library value holder: keeps one value.
package holders

class ValueBox(val content: Any?)
