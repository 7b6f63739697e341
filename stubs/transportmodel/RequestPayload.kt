// Stand-in for datatransport's BatchedLogRequest (transport-backend-cct): the log requests sent in one upload
package transportmodel

class RequestPayload(val logRequest: List<Any?>)
