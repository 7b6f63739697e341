// Stand-in for Firebase Analytics' consent types (zzjj.zza).
package analytics

enum class ConsentType { ANALYTICS_STORAGE }
