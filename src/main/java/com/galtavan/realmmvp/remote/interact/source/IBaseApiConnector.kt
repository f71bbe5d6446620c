package com.galtavan.realmmvp.remote.interact.source

/**
 * Marker of the API connectors (Retrofit wrappers) an interactor talks to.
 */
interface IBaseApiConnector
