// Stand-in for ExoPlayer's Loader.Loadable (com.google.android.exoplayer2.upstream), used only as a type.
package loader

interface Loadable
