// Stand-in for ExoPlayer's TsPayloadReader.EsInfo (com.google.android.exoplayer2.extractor.ts): one stream's PMT entry.
package esinfo

class StreamInfo(val language: String?, val subtitleInfos: List<*>?, val descriptorBytes: ByteArray)
