package app.session

import logging.AuthLogger
import network.HttpClient
import s0.SessionConfigBuilder

/**
 * The HTTP client, logger and client id source of one container, taken from a filled
 * [SessionConfigBuilder]; a missing field fails here.
 */
class SessionFactory(config: SessionConfigBuilder) {
    /**
     * Fields are checked when the factory is built, in this order; the first missing one throws
     * IllegalArgumentException.
     */
    val httpClient: HttpClient = requireNotNull(config.httpClient) { "httpClient not set" }
    val logger: AuthLogger = requireNotNull(config.logger) { "logger not set" }
    val clientIdRepository: RequestIdProvider = requireNotNull(config.clientIdRepository) { "clientIdRepository not set" }
}
