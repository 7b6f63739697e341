// Stand-in for media3's MediaLoadData: the data type of a load (scroll)
package source

class Record(val scroll: Int)
