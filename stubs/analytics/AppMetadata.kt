// Stand-in for Firebase Analytics' app metadata (zzo), used only as a type.
package analytics

class AppMetadata
