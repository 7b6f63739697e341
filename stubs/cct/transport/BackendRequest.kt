// Stand-in for datatransport's CctTransportBackend settings (transport-backend-cct): read timeout and the JSON encoder set-up
package cct.transport

import jsonencoding.EncoderConfig

class BackendRequest(val readTimeout: Int, val encoderConfigHolder: Holder) {
    /**
     * The data encoder the backend builds, holding its configuration.
     */
    class Holder(val config: EncoderConfig)
}
