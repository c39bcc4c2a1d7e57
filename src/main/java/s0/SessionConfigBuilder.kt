package s0

import app.session.RequestIdProvider
import logging.AuthLogger
import network.HttpClient

/**
 * Collects what a [app.session.SessionFactory] is built from; every field must be set before.
 */
class SessionConfigBuilder {
    @JvmField
    var httpClient: HttpClient? = null

    @JvmField
    var logger: AuthLogger? = null

    @JvmField
    var clientIdRepository: RequestIdProvider? = null
}
