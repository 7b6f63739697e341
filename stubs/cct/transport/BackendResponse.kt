// Stand-in for datatransport's CctTransportBackend.HttpResponse (transport-backend-cct): status, redirect URL, wait before the next request
package cct.transport

import java.net.URL

class BackendResponse(val code: Int, val redirectUrl: URL?, val nextRequestWaitMillis: Long)
